/*
 * Meant to be posted and run later on the main thread.
 */
package unnamed;

import com.pridatia.logcat.reader.ui.main.MainFragment;

/**
 * An action on the main screen. Kind 0, run once the log permission is granted: the menu follows
 * the new state and the log is read again (as the reload item does), now with every app's lines.
 */
public final class MainFragmentAction implements Runnable {
    public final MainFragment fragment;
    public final int kind;

    public MainFragmentAction(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The fragment may have left its activity before this runs; in that case nothing is
        // touched.
        if (!fragment.isAdded()) {
            return;
        }
        // The menu is updated first, then the view model is cleared, so reload starts with no old
        // entries.
        fragment.updateMenuVisibility();
        fragment.viewModel.clear();
        fragment.reload();
    }
}
