package unnamed;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * The dialog fragment the app's dialogs build on. Its closing call goes by several names.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * Closes the dialog; with allowStateLoss, also after the state was saved.
     */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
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
