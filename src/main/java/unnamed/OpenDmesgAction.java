/*
 * dialog and which are ignored, so every button this listener is set on does the same thing:
 * openSource with type 3 and true.
 */
package unnamed;

import android.content.DialogInterface;

import com.pridatia.logcat.reader.ui.main.MainFragment;

/**
 * OK on the kernel log notice: opens the kernel log (source type 3) on the main screen.
 */
public final class OpenDmesgAction implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public OpenDmesgAction(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.openSource(3, true);
    }
}
