/*
 * Lists the logcat buffers, each keeping its one name in three fields so that preference, label
 * and display code each read their own.
 */
package unnamed;

/**
 * A logcat buffer a live log can read. Each buffer has one name: the logcat buffer name, which is
 * also what the preferences store and what the buffer choices show. It is reachable as prefName,
 * label and displayName.
 */
public enum LogBuffer {
    MAIN("main"),
    SYSTEM("system"),
    RADIO("radio"),
    EVENTS("events"),
    CRASH("crash");

    /** Every buffer, the default selection. */
    public static final LogBuffer[] ALL = values();

    public static final Companion companion = new Companion();

    public final String prefName;
    public final String label;
    public final String displayName;

    /**
     * The same string goes to all three fields, so SYSTEM's prefName, label and displayName are
     * all system.
     */
    LogBuffer(String name) {
        this.prefName = name;
        this.label = name;
        this.displayName = name;
    }

    /**
     * Companion of LogBuffer. Its callers only touch it before reading ALL or values().
     */
    public static final class Companion {
    }
}
