/*
 * Forwards a dialog button click to MainDialogClickListener for the fragment it was made with.
 */
package unnamed;

import android.content.DialogInterface;

import com.pridatia.logcat.reader.ui.main.MainFragment;

/**
 * "Grant now" on the log permission prompt: grants the permission through a root shell
 * (MainDialogClickListener).
 */
public final class GrantPermissionAction implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public GrantPermissionAction(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new MainDialogClickListener is made on every click, always with the same fragment, and
        // it gets the dialog and button unchanged.
        new MainDialogClickListener(fragment).onClick(dialog, which);
    }
}
