/*
 * RecyclerView adapter over a list it keeps by reference. Each row reuses the item_filter layout,
 * with its rename and delete buttons hidden by RowHolder, so a row shows only text and takes a
 * click. Binding reads the entry title and the default title from the FilterSelection. It then
 * sets a fresh ClickHandler carrying this adapter and that selection, which later reaches
 * controller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.R;

import java.util.List;

/**
 * The rows of the default-filter picker: each choice's title and description (item_filter without
 * its buttons). A click on a row (ClickHandler kind 1) hands the choice to controller.
 */
public final class FilterListHolder extends RecyclerView.Adapter<FilterListHolder.RowHolder> {
    public final List<FilterSelection> items;
    public final Listener controller;

    /**
     * Receives the chosen row; applyFilter is the adapter's name for onItemRemoved.
     */
    public interface Listener {
        void onItemRemoved(FilterSelection selection);

        default void applyFilter(FilterSelection selection) {
            onItemRemoved(selection);
        }
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;

        public RowHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.subtitleView = itemView.findViewById(R.id.tvSubtitle);
            // The buttons are hidden once, when the holder is created; recycled holders stay that
            // way because binding never shows them.
            itemView.findViewById(R.id.btnRename).setVisibility(View.GONE);
            itemView.findViewById(R.id.btnDelete).setVisibility(View.GONE);
        }
    }

    public FilterListHolder(List<FilterSelection> items, Listener controller) {
        this.items = items;
        this.controller = controller;
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        FilterSelection selection = this.items.get(position);
        holder.titleView.setText(selection.getEntryTitle(holder.itemView.getContext()));
        holder.subtitleView.setText(selection.getDefaultTitle(holder.itemView.getContext()));
        // A new listener is set on every bind, so a recycled row always reports the selection it
        // now shows.
        holder.itemView.setOnClickListener(new ClickHandler(this, 1, selection));
    }

    @Override
    public final int getItemCount() {
        // The count follows the shared list directly, so a change to that list needs the adapter
        // notified before the next layout.
        return this.items.size();
    }
}
