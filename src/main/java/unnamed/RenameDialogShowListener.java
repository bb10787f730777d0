/*
 * Installs the Save handler only after the dialog shows, because AlertDialog creates its buttons
 * at that point. Setting the button's own click listener replaces the default handler, which would
 * close the dialog on every press.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Pair;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Once the rename dialog shows, its Save button gets a FilterSaveClickListener, so that an invalid
 * or used name keeps the dialog open with the error on the input.
 */
public final class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final Pair filterPair;
    public final EditText nameInput;
    public final AlertDialog dialog;
    public final RenameFilterHolder owner;

    public RenameDialogShowListener(Pair filterPair, EditText nameInput, AlertDialog dialog, RenameFilterHolder owner) {
        this.filterPair = filterPair;
        this.nameInput = nameInput;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // All four references are passed on unchanged, so the save handler works on the same pair,
        // input, dialog and row this listener was built with.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new FilterSaveClickListener(this.filterPair, this.nameInput, this.dialog, this.owner));
    }
}
