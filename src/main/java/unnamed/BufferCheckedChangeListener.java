/*
 * Adapts CheckedChangeListener to the platform check-box interface. It builds one listener for the
 * given dialog, buffer and kind, and passes every change on to it unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The check box of a buffer row: adds the buffer to the dialog's selection or removes it
 * (CheckedChangeListener; kind 0 ClearLogcatDialog, else LogSourceDialog).
 */
public final class BufferCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeListener listener;

    public BufferCheckedChangeListener(BaseDialogFragment dialog, LogBuffer buffer, int kind) {
        // One inner listener per row, so each row's changes refer to its own buffer.
        this.listener = new CheckedChangeListener(dialog, buffer, kind);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        listener.onCheckedChanged(button, checked);
    }
}
