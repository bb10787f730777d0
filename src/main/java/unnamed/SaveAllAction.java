/*
 * A thin dialog listener: it builds one ExportClickListener when constructed and passes every
 * click to it unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;

/**
 * The "all" button of the "which to save" dialog: ExportClickListener copies every shown entry
 * into entries and then runs the save.
 */
public final class SaveAllAction implements DialogInterface.OnClickListener {
    public final ExportClickListener listener;

    public SaveAllAction(ArrayList entries, MainFragment fragment, SaveLogTask save) {
        // entries, fragment and save are passed on as given; ExportClickListener fills the list,
        // not this class.
        this.listener = new ExportClickListener(entries, fragment, save);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, which);
    }
}
