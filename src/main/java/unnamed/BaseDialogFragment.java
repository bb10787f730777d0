/*
 * Adds a preparation step to call before showing a dialog, and one dismiss path, dismissInternal,
 * that four other names forward to unchanged. All five take the same two flags. Only
 * allowStateLoss changes behaviour, by choosing between dismiss and dismissAllowingStateLoss;
 * fromOnDismiss is passed along.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * The dialog fragment the app's dialogs build on. Its closing call goes by several names.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * Prepares a dialog before it is shown: its data travels in its fields, and its arguments are
     * an empty bundle that the dialog requires to be there.
     */
    public final void setup() {
        // Replaces any arguments already set with a new empty bundle. Call it before the fragment
        // is added, because setArguments fails once the fragment's state is saved.
        setArguments(new Bundle());
    }

    /**
     * Closes the dialog; with allowStateLoss, also after the state was saved.
     */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // Plain dismiss fails after onSaveInstanceState. The allowStateLoss branch serves callers
        // that may run after that point, at the cost of the removal being lost on restore.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }

    public final void closeDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }

    public final void applyAndDismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }

    public final void refresh(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }
}
