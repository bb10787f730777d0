/*
 * Forwards every piece of shell output, with its error flag, into the shared ShellOutput, and
 * posts that same object to the main handler when the session stops.
 */
package unnamed;

import com.pridatia.logcat.reader.ui.main.MainFragment;

/**
 * Listener of the root shell session that grants the log permission: collects what the shell
 * reports in output and, when the session ends, shows it on the main thread.
 */
public final class ShellCallback implements ShellSession.ShellSessionListener {
    public final ShellOutput output;
    public final MainFragment fragment;

    public ShellCallback(ShellOutput output, MainFragment fragment) {
        this.output = output;
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(ShellSession session, boolean running) {
        // Only the change to not running posts; a report of running true does nothing.
        if (!running) {
            MainHandler.get().post(output);
        }
    }

    @Override
    public final void onOutput(String text, boolean error) {
        output.add(text, error);
    }
}
