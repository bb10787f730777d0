/*
 * Gives the main screen a ready-made onClear that hands the buffers to a ClearTask on the shared
 * thread pool, so the command never blocks the UI. The same task object runs twice. First, on a
 * pool thread, it runs the command and records the outcome. Then, posted to the main thread, it
 * reports that outcome. Implementers only supply onLogsCleared.
 */
package unnamed;

import android.os.Looper;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

/**
 * The listener of ClearLogcatDialog that the main screen is: Clear runs the log command that
 * empties the chosen buffers on a background thread; when it succeeds, onLogsCleared runs on the
 * main thread, else a toast tells that the buffers could not be cleared.
 */
public interface ClearLogcatListener extends ClearLogcatDialog.ClearListener {
    void onLogsCleared();

    @Override
    default void onClear(LogBuffer[] buffers) {
        // submit returns at once and nothing waits on the future, so the result arrives only
        // through the task's second run.
        ClickListenerHelper.executor.submit(new ClearTask(this, buffers));
    }

    /**
     * Runs the log program with its clear flag and the buffer arguments of the chosen buffers,
     * waits for it, and posts the outcome.
     */
    final class ClearTask implements Runnable {
        public final ClearLogcatListener listener;
        public final LogBuffer[] buffers;
        /**
         * Set by the background run and read by the main-thread run; nothing else writes it.
         */
        public boolean cleared;

        public ClearTask(ClearLogcatListener listener, LogBuffer[] buffers) {
            this.listener = listener;
            this.buffers = buffers;
        }

        @Override
        public final void run() {
            // The looper test is how the task tells its two runs apart.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Second run, on the main thread: show the outcome.
                if (cleared) {
                    listener.onLogsCleared();
                } else {
                    AppUtils.Companion.showLongToast(App.getInstance(), R.string.clear_logcat_failed);
                }
                return;
            }
            String[] bufferArgs = ButtonBinder.buildFilterArgs(buffers);
            // Two slots more than the buffer arguments, for the program name and the clear flag.
            // One buffer gives four strings: program, -c, -b, name.
            String[] command = new String[bufferArgs.length + 2];
            // The program name of the live log command (LogcatReader.buildCommand).
            command[0] = y9.a(-217054743567733L);
            command[1] = "-c";
            System.arraycopy(bufferArgs, 0, command, 2, bufferArgs.length);
            try {
                // waitFor blocks this pool thread until the process ends. Only exit status 0
                // counts as cleared.
                cleared = Runtime.getRuntime().exec(command).waitFor() == 0;
            } catch (Exception e) {
                cleared = false;
            }
            // Posting this same task is what triggers the main-thread branch above.
            MainHandler.get().post(this);
        }
    }
}
