/*
 * Forwards a chip's checked-state change first to the chip's delegate, reached through the
 * ChipDelegateRef held in a_14. It then passes the change, whether or not a delegate exists, to
 * any listener stored in a_11.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        boolean changed;
        Chip chip = this.chip;
        CheckableItem.ObjectRef<Chip> objectRef = chip.a_14;
        if (objectRef != null) {
            ChipDelegate chipDelegate = ((ChipDelegateRef) objectRef).delegate;
            // Checking calls onCheck, and unchecking calls onUncheck with the delegate's mode.
            // refresh runs only when that call reports a change.
            if (z) {
                changed = chipDelegate.onCheck(chip);
            } else {
                changed = chipDelegate.onUncheck(chip, chipDelegate.mode);
            }
            if (changed) {
                chipDelegate.refresh();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.a_11;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
