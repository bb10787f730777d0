/*
 * Handles a click on a dialog of the main fragment. It wraps the fragment in a ShellOutput,
 * ShellCallback and ShellSession chain, packs that into a DispatchTask with code 8, and submits it
 * to ClickListenerHelper.executor instead of running it inline. The dialog and the which value are
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.pridatia.logcat.reader.ui.main.MainFragment;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public MainDialogClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final MainFragment fragment = this.fragment;

        final ShellOutput output = new ShellOutput(fragment);
        final ShellCallback callback = new ShellCallback(output, fragment);
        final ShellSession session = new ShellSession(callback);
        final DispatchTask task = new DispatchTask(8, session);
        ClickListenerHelper.executor.submit(task);
    }
}
