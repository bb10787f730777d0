/*
 * Shows every log level as a check-box row and keeps the ticked levels in a set that the dialog
 * reads back. Rows are AppCompatCheckBox views built in code. Each row gets a
 * RowCheckedChangeListener of kind 1 that holds the adapter and the row's holder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The list of the level tab: one tick per log level (BufferEntry). selectedEntries holds the
 * ticked levels; items is the same set under the name the dialog reads.
 */
public final class BufferAdapter extends RecyclerView.Adapter<BufferAdapter.BufferViewHolder> {
    /**
     * Both fields point at one set, so a change made through either name is seen through the
     * other.
     */
    public final HashSet<BufferEntry> selectedEntries;
    public final HashSet<BufferEntry> items;

    public BufferAdapter(BufferEntry[] selected) {
        // Copies the array into a new set, so later ticks never change the caller's array;
        // duplicates in it collapse to one.
        this.selectedEntries = new HashSet<>(Arrays.asList(selected));
        this.items = this.selectedEntries;
    }

    @Override
    public int getItemCount() {
        // Every level always has a row, ticked or not, in declaration order with VERBOSE first.
        return BufferEntry.ENTRIES.length;
    }

    @Override
    public BufferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(parent.getContext());
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        BufferViewHolder holder = new BufferViewHolder(checkBox);
        // The listener is made once per holder, not once per bind. So it must read holder.entry at
        // the moment of the change rather than keep a level of its own.
        checkBox.setOnCheckedChangeListener(new RowCheckedChangeListener(this, holder, 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(BufferViewHolder holder, int position) {
        BufferEntry entry = BufferEntry.ENTRIES[position];
        // Set first: the tick's listener reads it when setChecked below reports.
        holder.entry = entry;
        holder.checkBox.setText(entry.level);
        holder.checkBox.setChecked(selectedEntries.contains(entry));
    }

    /**
     * A row of the level list and the level it shows.
     */
    public static final class BufferViewHolder extends RecyclerView.ViewHolder {
        /**
         * Not final, because a recycled holder is pointed at another level on each bind.
         */
        public BufferEntry entry;
        public final AppCompatCheckBox checkBox;

        public BufferViewHolder(AppCompatCheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
