/*
 * Picks a delegate on each click and builds it new each time, so nothing is kept between clicks.
 */
package unnamed;

import android.content.DialogInterface;

import com.pridatia.logcat.reader.ui.main.MainFragment;

/**
 * A button of the main screen's dialogs, chosen by kind: 0 "select folder" starts the folder
 * picker and 1 "later" on the log permission prompt (both DialogClickListener); 2 "get Ultra"
 * opens the store page (OpenPlayStoreListener).
 */
public final class MainDialogAction implements DialogInterface.OnClickListener {
    public final MainFragment fragment;
    public final int kind;

    public MainDialogAction(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 2 goes to OpenPlayStoreListener; every other kind, including values other than
        // 0 and 1, goes to DialogClickListener with that kind.
        if (kind == 2) {
            new OpenPlayStoreListener(fragment).onClick(dialog, which);
        } else {
            new DialogClickListener(fragment, kind).onClick(dialog, which);
        }
    }
}
