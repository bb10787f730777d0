/*
 * Keeps a dialog's set of selected log buffers in step with a check box: checking adds this
 * listener's buffer and unchecking removes it. kind picks the dialog type: 0 means
 * ClearLogcatDialog, and any other value means LogSourceDialog.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.Collection;
import java.util.HashSet;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must match the runtime class of dialog, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public final int kind;
    public final LogBuffer buffer;
    public final BaseDialogFragment dialog;
    public CheckedChangeListener(BaseDialogFragment baseDialogFragment, LogBuffer logBuffer, int i) {
        this.kind = i;
        this.dialog = baseDialogFragment;
        this.buffer = logBuffer;
    }
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0:
                final ClearLogcatDialog clearLogcatDialog = (ClearLogcatDialog)this.dialog;
                final LogBuffer logBuffer = this.buffer;
                Logger.log(-232589640277365L);
                Logger.log(-232611115113845L);
                // The set is the dialog's own field, so the dialog sees these changes directly.
                // Adding a buffer already present, or removing one that is absent, leaves the
                // HashSet unchanged.
                final HashSet<LogBuffer> selectedBuffers = clearLogcatDialog.selectedBuffers;
                if (checked) {
                    selectedBuffers.add(logBuffer);
                }
                else {
                    selectedBuffers.remove(logBuffer);
                }
                return;
            default:
                final LogSourceDialog.Companion companion = LogSourceDialog.companion;
                final LogSourceDialog logSourceDialog = (LogSourceDialog)this.dialog;
                final LogBuffer logBuffer2 = this.buffer;
                Logger.log(-141119721774453L);
                Logger.log(-141089657003381L);
                // Read on each change rather than cached, so it always uses the dialog's current
                // collection.
                final Collection c = logSourceDialog.selectedBuffers;
                if (c == null) {
                    Logger.log(-207923643096437L);
                }
                if (checked) {
                    c.add(logBuffer2);
                    return;
                }
                c.remove(logBuffer2);
        }
    }
}
