/*
 * A shared registry of apps, filled by a load that acquire runs, that log parsers query by header
 * text. The maps and the sorted list are read under the read half of lock. done and locked are
 * volatile, so other threads see them change without taking the lock.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.text.StringsKt;

/**
 * The installed apps, known by package name and by uid, that log readers name the app of each
 * entry with. Readers wait until it is done: the first of them to find it neither done nor locked
 * loads the list (StoreUpdateTask kind 0) while the others wait.
 */
public final class LogSessionGate {
    /**
     * The single gate the app uses; its maps start empty until a load fills them.
     */
    public static final LogSessionGate instance = new LogSessionGate();

    /** Guards byName, byUid and entries. */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /** Receives the notices of a finished load. */
    public final Handler handler = MainHandlerHolder.getHandler();
    /**
     * Keyed by package name, with the same suggestions as byUid.
     */
    public final HashMap<String, SearchSuggestion> byName = new HashMap<>();
    public final HashMap<Integer, SearchSuggestion> byUid = new HashMap<>();
    /** One suggestion per uid, sorted by label. */
    public List<SearchSuggestion> entries = new ArrayList<>();
    public boolean loading;
    public boolean loaded;
    /** Set once the first load has ended, whatever its outcome. */
    public volatile boolean done;
    /** Set while a reader loads the list. */
    public volatile boolean locked;

    /**
     * Loads the app list on the calling thread and marks the gate done at the end, also when the
     * load fails. A second caller meanwhile finds the list loading and leaves it to the first.
     */
    public static void acquire(LogSessionGate gate) {
        // locked is raised before the load starts, so other readers can see that a load is under
        // way.
        gate.locked = true;
        try {
            new StoreUpdateTask(gate, false, 0).run();
        } finally {
            // Both flags are set in finally, so a throwing load still releases waiting readers,
            // which then find whatever the maps hold.
            gate.done = true;
            gate.locked = false;
        }
    }

    /**
     * The app a log header names, by uid when the text is a number, else by package name; null
     * when unknown.
     */
    public final SearchSuggestion suggestionFor(String text) {
        if (text == null) {
            return null;
        }
        // A numeric key is looked up by uid. For example, " 1000 " trims to "1000" and looks up
        // uid 1000, and "-5" looks up uid -5. "99999999999" overflows int, so toIntOrNull gives
        // null and the text is looked up as a package name.
        String key = text.trim();
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // The read lock lets many parsers look up at once while shutting out a holder of the write
        // lock.
        readLock.lock();
        try {
            Integer uid = StringsKt.toIntOrNull(key);
            return uid != null ? byUid.get(uid) : byName.get(key);
        } finally {
            readLock.unlock();
        }
    }
}
