/*
 * On a dialog button click, appends every entry from the fragment's log adapter to a list supplied
 * by the caller, then runs a completion callback so the callback can read the filled list.
 */
package unnamed;

import android.content.DialogInterface;

import com.pridatia.logcat.reader.ui.main.LogAdapter;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ExportClickListener implements DialogInterface.OnClickListener {
    /**
     * This is the destination list owned by the caller. It is appended to in place, not replaced,
     * so entries already in it stay.
     */
    public final ArrayList entries;
    public final MainFragment fragment;
    public final Runnable onDone;

    public ExportClickListener(ArrayList arrayList, MainFragment mainFragment, PendingAction onDone) {
        this.entries = arrayList;
        this.fragment = mainFragment;
        this.onDone = onDone;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Logger.text(-171901752384885L);
        Logger.text(-172000536632693L);
        Logger.text(-171970471861621L);
        LogAdapter logAdapter = this.fragment.logAdapter;
        if (logAdapter == null) {
            Logger.text(-172030601403765L);
            logAdapter = null;
        }
        CollectionsKt.addAll(this.entries, logAdapter.entries);
        this.onDone.run();
    }
}
