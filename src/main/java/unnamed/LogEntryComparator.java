/*
 * Sorts RecentFile items so the largest timestamp comes first; INSTANCE and instance are the same
 * object.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders recent files newest first, by the time they were chosen alone.
 */
public final class LogEntryComparator implements Comparator<RecentFile> {

    public static final LogEntryComparator INSTANCE = new LogEntryComparator();
    public static final LogEntryComparator instance = INSTANCE;

    @Override
    public final int compare(RecentFile a, RecentFile b) {
        // The arguments are swapped for descending order, so of 100 and 200, 200 comes first.
        return Long.compare(b.timestamp, a.timestamp);
    }
}
