package unnamed;

import com.pridatia.logcat.reader.ui.main.MainFragment;

/**
 * Runnable that, on each run, touches MainFragment.state and then calls LogcatStartup.perform.
 */
public final class LogcatStartupTask implements Runnable {
    @Override
    public final void run() {
        int state = MainFragment.state;
        LogcatStartup.perform();
    }
}
