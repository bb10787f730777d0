package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The Material dialog builder the app's dialogs are made with. Besides the builder's own methods,
 * it answers to the short names some callers use: k title, h message, d and j positive button,
 * c negative button, g show.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    /** setTitle(int). */
    public AlertDialogBuilder k(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** setMessage(int). */
    public AlertDialogBuilder h(int messageId) {
        setMessage(messageId);
        return this;
    }

    /** setPositiveButton(int, listener), as the base builder names it. */
    public AlertDialogBuilder d(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** setPositiveButton(int, listener). */
    public AlertDialogBuilder j(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** setNegativeButton(int, listener), as the base builder names it. */
    public AlertDialogBuilder c(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** show(): creates the dialog and shows it. */
    public AlertDialog g() {
        return show();
    }
}
