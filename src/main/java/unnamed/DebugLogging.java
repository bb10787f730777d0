/*
 * Gates debug output on one static flag; volatile makes a change made on one thread visible to the
 * threads that log.
 */
package unnamed;

import android.util.Log;

/**
 * Debug messages to logcat, written only while the debug-logging setting has turned them on.
 */
public final class DebugLogging {
    private static final String TAG = "DebugLogging";

    /**
     * Set from the debug-logging preference; off until then.
     */
    public static volatile boolean enabled;

    private DebugLogging() {
    }

    public static void log(String message) {
        // The flag is read on every call, so switching it takes effect immediately.
        if (enabled) {
            Log.d(TAG, message);
        }
    }
}
