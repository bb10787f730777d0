/*
 * Adapts ConfirmDeleteListener to the dialog button interface: the constructor builds one listener
 * for the list, fragment and save, and each click forwards the dialog and button index to it.
 */
package unnamed;

import android.content.DialogInterface;

import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;

/**
 * The "selected" button of the "which to save" dialog: ConfirmDeleteListener copies the selected
 * entries into entries and then runs the save.
 */
public final class SaveSelectedAction implements DialogInterface.OnClickListener {
    public final ConfirmDeleteListener listener;

    public SaveSelectedAction(ArrayList entries, MainFragment fragment, SaveLogTask save) {
        // Built once here, so every click of this button reuses the same listener and the same
        // entries list.
        this.listener = new ConfirmDeleteListener(entries, fragment, save);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, which);
    }
}
