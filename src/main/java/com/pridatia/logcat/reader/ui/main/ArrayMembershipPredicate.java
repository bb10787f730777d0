package com.pridatia.logcat.reader.ui.main;

import kotlin.collections.ArraysKt;
import unnamed.LogEntry;
import unnamed.StringDecoder;
import unnamed.pg;
import unnamed.wi;

/**
 * Adapts the stored entries array into a one-argument check that is applied to each LogEntry in
 * turn.
 */
public final class ArrayMembershipPredicate extends wi implements pg {
    public final LogEntry[] entries;

    public ArrayMembershipPredicate(LogEntry[] entries) {
        super(1);

        this.entries = entries;
    }

    @Override
    public final Object a(Object o) {
        // The argument must be a LogEntry; anything else throws ClassCastException.
        LogEntry entry = (LogEntry) o;
        StringDecoder.decode(-149254389833077L);

        return ArraysKt.contains(this.entries, entry);
    }
}
