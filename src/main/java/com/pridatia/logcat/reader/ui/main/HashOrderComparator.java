package com.pridatia.logcat.reader.ui.main;

import java.util.Comparator;

import unnamed.LogEntry;
import unnamed.NamedRefComparator;

/**
 * Orders entries by the given comparator and breaks ties by hash code, so distinct entries rarely
 * compare as equal.
 */
public final class HashOrderComparator<T> implements Comparator {
    public final Comparator comparator;

    public HashOrderComparator(NamedRefComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = this.comparator.compare(first, second);
        // When the delegate reports a tie, both arguments must be LogEntry. Integer.compare is
        // used because subtracting two hash codes can overflow. Entries with equal hash codes
        // still compare as 0.
        return result != 0 ? result
                : Integer.compare(((LogEntry) first).hashCode(), ((LogEntry) second).hashCode());
    }
}
