/*
 * Adapter that shows items in a recycler list and keeps selectedNames in step with the row ticks.
 * onCreateViewHolder inflates a row, wraps its views in a binding and a holder, and attaches a
 * tick listener and an icon click handler that both get that holder. onBindViewHolder then stores
 * a suggestion in the holder and fills the row from it. Both lists come from the caller, so other
 * code may read or change selectedNames.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import java.util.ArrayList;

/**
 * The list of the app tab: one row per app (icon, name, package) with a tick that adds the app's
 * package to selectedNames. Tapping the icon shows the app's name.
 */
public final class SavedFilterHolder extends RecyclerView.Adapter<SavedFilterHolder.TagViewHolder> {
    public final ArrayList<String> selectedNames;
    public final ArrayList<SearchSuggestion> items;
    /** Shown for an app without a name or package. */
    public final String name;

    public SavedFilterHolder(ArrayList<String> selectedNames, ArrayList<SearchSuggestion> items) {
        this.selectedNames = selectedNames;
        this.items = items;
        // Resolved once when the adapter is built rather than on every bind.
        this.name = App.getContext().getString(R.string.unknown);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creator_info_relation_id, parent, false);
        ItemCreatorInfoRelationIdBinding binding = new ItemCreatorInfoRelationIdBinding((ConstraintLayout) view,
                (CompoundButton) view.findViewById(R.id.checkbox), view.findViewById(R.id.ivIcon),
                (TextView) view.findViewById(R.id.tvId), (TextView) view.findViewById(R.id.tvName));
        TagViewHolder holder = new TagViewHolder(binding);
        // The listeners are made once per holder, not per bind; they get the holder rather than an
        // item because one holder is reused for other positions.
        binding.checkbox.setOnCheckedChangeListener(new RowCheckedChangeListener(this, holder, 0));
        binding.ivIcon.setOnClickListener(new ClickHandler(holder, 0, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        SearchSuggestion suggestion = items.get(position);
        // Set first: the tick's listener reads it when setChecked below reports.
        holder.suggestion = suggestion;
        // A null suggestion, or one that gives no icon, falls back to the help outline drawable.
        Drawable icon = suggestion == null ? null : suggestion.getIcon(holder.itemView.getContext());
        if (icon == null) {
            icon = ObjectUtils.getDrawable(holder.itemView.getContext(), R.drawable.ic_baseline_help_outline_24);
        }
        ((ImageView) holder.binding.ivIcon).setImageDrawable(icon);
        String title = suggestion == null ? null : suggestion.getTitle();
        // The title goes to tvId and the key to tvName; if either is missing, the unknown string
        // is shown in its place.
        holder.binding.tvId.setText(title != null ? title : name);
        String key = suggestion == null ? null : suggestion.getKey();
        holder.binding.tvName.setText(key != null ? key : name);
        // Set on every bind because a recycled row keeps its previous tick. With a null key,
        // contains(null) is checked, so the tick is on only if selectedNames holds a null entry.
        holder.binding.checkbox.setChecked(selectedNames.contains(key));
    }

    /**
     * A row of the app list and the app it shows.
     */
    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        /**
         * Replaced on every bind; it is null before the first bind or when the item at that
         * position is null.
         */
        public SearchSuggestion suggestion;
        public final ItemCreatorInfoRelationIdBinding binding;

        public TagViewHolder(ItemCreatorInfoRelationIdBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
