/*
 * Carries the fragment, target document, line format and entry list from the save dialog to the
 * export. run() only starts that export and returns without waiting for it.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;

/**
 * The save of the log into a new document. The "selected or all" choice fills entries before
 * run() is called; run() then writes them on a background thread (LogExportTask), which ends in
 * the success toast or the error dialog.
 */
public final class SaveLogTask implements DeleteTask, PendingAction {
    public final MainFragment fragment;
    public final DocumentFile file;
    public final SaveRequest request;
    public final ArrayList entries;

    public SaveLogTask(MainFragment fragment, DocumentFile file, SaveRequest request, ArrayList entries) {
        this.fragment = fragment;
        this.file = file;
        this.request = request;
        this.entries = entries;
    }

    @Override
    public final void run() {
        // The target is built from the document's uri, and all four values go to LogExportTask on
        // the shared executor, so the write happens off the calling thread. The same entries list
        // is handed on, so it must already be filled when run() is called.
        DocumentUriSource document = new DocumentUriSource(App.getInstance(), file.getUri());
        ClickListenerHelper.executor.submit(new LogExportTask(document, request, entries, fragment));
    }
}
