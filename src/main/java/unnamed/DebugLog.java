/*
 * Forwards to DebugLogging, so the same enabled switch controls its output.
 */
package unnamed;

/**
 * Debug messages to logcat, as DebugLogging.log.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        DebugLogging.log(message);
    }
}
