/*
 * Defines the six log levels and two lookup tables, filled once when the enum loads: one by
 * one-letter code, one by name. byKey is the same map object as entriesByName, not a copy. All
 * four name fields hold the same text.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The level of a log entry. Each level has the one-letter code logcat prints and a name; the name
 * is reachable as tag, level, sourceName and key.
 */
public enum BufferEntry implements EntryFilter {
    VERBOSE("V", "Verbose"),
    DEBUG("D", "Debug"),
    INFO("I", "Info"),
    WARN("W", "Warning"),
    ERROR("E", "Error"),
    FATAL("F", "Fatal");

    /**
     * values() returns a new array on every call, so one copy is kept here. It is shared, so it
     * must not be written to.
     */
    public static final BufferEntry[] ENTRIES = values();
    public static final BufferEntry[] EMPTY = new BufferEntry[0];

    /** Levels by their one-letter code. */
    public static final Map<String, BufferEntry> byCode = new HashMap<>();
    /** Levels by name. */
    public static final Map<String, BufferEntry> entriesByName = new HashMap<>();
    /** Levels by name, as saved filters store them. */
    public static final Map<String, BufferEntry> byKey = entriesByName;

    public static final Companion Companion = new Companion();

    public final String tag;
    public final String level;
    public final String sourceName;
    public final String key;
    private final String code;

    static {
        // Runs after all constants exist, so every level lands in both maps. Codes and names are
        // all distinct, so no entry overwrites another.
        for (BufferEntry entry : ENTRIES) {
            // For example, "W" maps to WARN.
            byCode.put(entry.code, entry);
            // Keyed by the full name, so WARN is found under "Warning", not "Warn".
            entriesByName.put(entry.key, entry);
        }
    }

    BufferEntry(String code, String name) {
        this.code = code;
        this.tag = name;
        this.level = name;
        this.sourceName = name;
        this.key = name;
    }

    /**
     * Companion of BufferEntry. Its callers only touch it before reading byKey.
     */
    public static final class Companion {
    }
}
