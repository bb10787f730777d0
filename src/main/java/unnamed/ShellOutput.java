/*
 * add() gathers output and a failure flag while the shell session runs. run() then reads both once
 * to choose between the failure dialog and the success path.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainFragment;

/**
 * The result of the root shell grant of the log permission, shown on the main screen: on failure
 * a dialog with the shell's message; on success a toast, then the log is read again
 * (MainFragmentAction 0).
 */
public final class ShellOutput implements Runnable {
    public final MainFragment fragment;
    public final StringBuilder text = new StringBuilder();
    public boolean failed;

    public ShellOutput(MainFragment fragment) {
        this.fragment = fragment;
    }

    public final void add(String output, boolean error) {
        if (output != null && !output.isEmpty()) {
            // Each non-empty chunk ends with a newline. Null or empty chunks add no text but can
            // still set failed.
            text.append(output).append('\n');
        }
        // OR-ed, so a single error report marks the whole session failed; for example, chunks
        // flagged false, true, false give failed true.
        failed |= error;
    }

    @Override
    public final void run() {
        Context context = fragment.getContext();
        // A fragment no longer attached has no context, so nothing is shown and the log is not
        // read again.
        if (context == null) {
            return;
        }
        if (failed) {
            // Trimmed, so output that is only whitespace or newlines falls back to the generic
            // error message.
            String message = text.toString().trim();
            new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.root_grant_failed_t)
                    .setMessage(message.isEmpty() ? context.getString(R.string.error_occurred) : message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            AppUtils.Companion.showToast(context, R.string.log_p_granted);
            new MainFragmentAction(fragment, 0).run();
        }
    }
}
