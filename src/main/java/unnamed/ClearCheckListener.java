/*
 * One class serves two unrelated controls, chosen by kind, with target cast to the type that kind
 * expects. For a row, it keeps the adapter's selectedIds in step with the tick. For the dialog, it
 * stores the switch state in a field the dialog reads later.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Check listener chosen by kind. 0: the tick of a PID or TID row (target a
 * CreatorInfoAdapter.ItemViewHolder) adds or removes the row's id in the list's selection. Any
 * other kind: the switch of the log source dialog (target a LogSourceDialog) sets filterEnabled.
 */
public final class ClearCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ClearCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 0) {
            CreatorInfoAdapter.ItemViewHolder holder = (CreatorInfoAdapter.ItemViewHolder) target;
            SnapshotEntry item = holder.item;
            // A row not yet bound to an item ignores the change.
            if (item == null) {
                return;
            }
            // Changed only when the tick differs from membership, so a re-bind adds no duplicate.
            if (isChecked != holder.adapter.selectedIds.contains(item.id)) {
                if (isChecked) {
                    holder.adapter.selectedIds.add(item.id);
                } else {
                    holder.adapter.selectedIds.remove(item.id);
                }
            }
        } else {
            ((LogSourceDialog) target).filterEnabled = isChecked;
        }
    }
}
