/*
 * Connects a row's checkbox to its adapter's selection, which it changes in place. The two kinds
 * differ in that selection: a list of name keys kept free of duplicates, or a set of buffer
 * entries.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Adds a list row's item to its adapter's selection when the row's checkbox is checked, and removes
 * it when unchecked.
 * kind decides which adapter and holder types the casts assume. 0 means SavedFilterHolder with
 * TagViewHolder, and any other value means BufferAdapter with BufferViewHolder. A mismatched kind
 * throws ClassCastException.
 */
public final class RowCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public RowCheckedChangeListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                // Kind 0 treats the adapter as a SavedFilterHolder, whose selectedNames list holds
                // the keys of the checked rows.
                SavedFilterHolder savedFilterHolder = (SavedFilterHolder) this.adapter;
                SearchSuggestion suggestion = ((SavedFilterHolder.TagViewHolder) this.holder).suggestion;
                String key = null;
                // currentKey is used only for the membership test; the key that is added or
                // removed is read from the suggestion again.
                String currentKey = suggestion != null ? suggestion.getKey() : null;
                ArrayList<String> selectedNames = savedFilterHolder.selectedNames;
                // The list changes only when the checked state differs from membership, so
                // repeated callbacks never add a duplicate name. With no suggestion the key is
                // null and is handled like any name.
                if (isChecked != selectedNames.contains(currentKey)) {
                    if (suggestion != null) {
                        key = suggestion.getKey();
                    }
                    if (isChecked) {
                        // Example: "main" is not in the list and its box is checked, so it is
                        // added; a second checked callback finds it there and changes nothing.
                        selectedNames.add(key);
                    } else {
                        // ArrayList.remove(Object) removes only the first equal element.
                        selectedNames.remove(key);
                    }
                }
                return;
            }
            default: {
                BufferAdapter bufferAdapter = (BufferAdapter) this.adapter;
                // entry is read when the box changes, so the selection follows whatever the holder
                // is bound to at that moment.
                BufferEntry entry = ((BufferAdapter.BufferViewHolder) this.holder).entry;
                HashSet<BufferEntry> selectedEntries = bufferAdapter.selectedEntries;
                // HashSet ignores duplicate adds, so no membership check is needed.
                if (isChecked) {
                    selectedEntries.add(entry);
                } else {
                    selectedEntries.remove(entry);
                }
                return;
            }
        }
    }
}
