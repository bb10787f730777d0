/*
 * Runs each queued task on the main thread by posting it to a Handler on the main looper, through
 * one shared instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor implements TaskExecutor {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    public static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(QueuedTask command) {
        handler.post(command);
    }
}
