/*
 * Shows the save-error alert, with its title, its message and a single OK button. The fragment's
 * context is read only when run is called, not when the task is built, so a task that runs after
 * the screen has gone shows nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainFragment;

/**
 * Shows an error dialog on the main screen. Kind 1: the log could not be saved to the file.
 */
public final class ErrorDialogTask implements Runnable {
    public final MainFragment fragment;
    public final int kind;

    public ErrorDialogTask(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = fragment.getContext();
        // Without a context (the screen is gone) there is nothing to show the dialog on.
        if (context == null) {
            return;
        }
        // OK is given a null listener, so pressing it only closes the dialog.
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.file_save_error_t)
                .setMessage(R.string.file_save_error_d)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
