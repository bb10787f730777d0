/*
 * RecyclerView adapter that shows one row per SnapshotEntry, with an icon, an id, a subtitle and a
 * checkbox. The checkbox is ticked when the entry's id is in a shared list of selected ids. Each
 * view holder looks up its four child views once and keeps them in a binding. It then attaches
 * listeners that receive the holder itself, so they can reach the holder's current item and its
 * adapter. A row layout missing any of the four views fails at once with that view's resource
 * name.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import java.util.ArrayList;

public final class CreatorInfoAdapter extends RecyclerView.Adapter {
	/**
	 * The adapter only reads this list, on every bind, to set each checkbox.
	 */
	public final ArrayList<Integer> selectedIds;
	public final ArrayList<SnapshotEntry> items;
	public final String unknownText;

	public CreatorInfoAdapter(ArrayList<Integer> selectedIds, ArrayList<SnapshotEntry> items) {
		super();
		this.selectedIds = selectedIds;
		this.items = items;
		App app = App.instance;
		// Fetched once from the app context, so rows with a missing id or subtitle reuse this text
		// without a resource lookup per bind.
		this.unknownText = App.Companion.getContext().getString(R.string.unknown);
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int int1) {
		ItemViewHolder viewHolder = (ItemViewHolder) holder;
		SnapshotEntry item = items.get(int1);
		// Stored on the holder because holders are reused across positions, so its listeners act
		// on the entry it currently shows.
		viewHolder.item = item;
		ItemCreatorInfoRelationIdBinding binding = viewHolder.binding;
		RelationInfo suggestion = item.suggestion;
		Drawable icon;
		// fall back to the help icon when there is no info or it has no icon
		if (suggestion == null || (icon = suggestion.getIcon(viewHolder.itemView.getContext())) == null) {
			icon = ObjectUtils.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_baseline_help_outline_24);
		}
		((ImageView) binding.ivIcon).setImageDrawable(icon);
		Integer id = item.id;
		// A null id shows the unknown text, and contains(null) then ticks the box only if the
		// selected list itself holds null.
		binding.tvId.setText(id != null ? id.toString() : unknownText);
		String subtitle = suggestion != null ? suggestion.getSubtitle() : null;
		binding.tvName.setText(subtitle != null ? subtitle : unknownText);
		((AppCompatCheckBox) binding.checkbox).setChecked(selectedIds.contains(id));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int int1) {
		return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_creator_info_relation_id, viewGroup, false));
	}

	public final class ItemViewHolder extends RecyclerView.ViewHolder {
		public SnapshotEntry item;
		public final ItemCreatorInfoRelationIdBinding binding;
		/** The list this row belongs to, for the row's listeners. */
		public final CreatorInfoAdapter adapter = CreatorInfoAdapter.this;

		public ItemViewHolder(View view) {
			super(view);
			// missingId is advanced just before each lookup, so when the chain stops it names the
			// first view not found; for example, a layout without tvId throws naming tvId.
			int missingId = R.id.checkbox;
			CompoundButton checkbox = (AppCompatCheckBox) ObjectUtils.findChildViewById(view, R.id.checkbox);
			if (checkbox != null) {
				missingId = R.id.ivIcon;
				View ivIcon = (ImageView) ObjectUtils.findChildViewById(view, R.id.ivIcon);
				if (ivIcon != null) {
					missingId = R.id.tvId;
					TextView tvId = (TextView) ObjectUtils.findChildViewById(view, R.id.tvId);
					if (tvId != null) {
						missingId = R.id.tvName;
						TextView tvName = (TextView) ObjectUtils.findChildViewById(view, R.id.tvName);
						if (tvName != null) {
							this.binding = new ItemCreatorInfoRelationIdBinding((ConstraintLayout) view, checkbox, ivIcon, tvId, tvName);
							// Listeners are attached only once the binding exists, and each gets
							// this holder rather than a position.
							checkbox.setOnCheckedChangeListener(new ClearCheckListener(0, this));
							ivIcon.setOnClickListener(new ButtonClickListener(0, this));
							return;
						}
					}
				}
			}
			String resourceName = view.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	}
}
