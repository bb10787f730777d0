/*
 * Handles a dialog click by copying the fragment's currently selected log lines into a list owned
 * by the caller, then running the follow-up task given at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.pridatia.logcat.reader.ui.main.LogAdapter;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;
import java.util.TreeSet;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	public final ArrayList selectedItems;
	public final MainFragment fragment;
	public final Runnable onDone;

	public ConfirmDeleteListener(ArrayList selectedEntries, MainFragment mainFragment, DeleteTask onDeleted) {
		this.selectedItems = selectedEntries;
		this.fragment = mainFragment;
		this.onDone = onDeleted;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		int state = MainFragment.staticState;
		StringDecoder.decode(-173387811069301L);
		StringDecoder.decode(-171837327875445L);
		StringDecoder.decode(-171807263104373L);
		// The button index is never checked, so any button wired to this listener triggers the
		// copy.
		LogAdapter logAdapter = this.fragment.logAdapter;
		if (logAdapter == null) {
			StringDecoder.decode(-171936112123253L);
			logAdapter = null;
		}
		TreeSet<LogLine> selected = logAdapter.selected;
		// The list is appended to and never cleared, so a second click adds the selection again;
		// lines arrive in the TreeSet's sorted order, and the copy finishes before onDone runs.
		this.selectedItems.addAll(selected);
		this.onDone.run();
	}
}
