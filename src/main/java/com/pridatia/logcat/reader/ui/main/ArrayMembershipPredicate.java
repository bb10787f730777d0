package com.pridatia.logcat.reader.ui.main;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.LogEntry;
import unnamed.StringDecoder;

/**
 * Adapts the stored entries array into a one-argument check that is applied to each LogEntry in
 * turn.
 */
public final class ArrayMembershipPredicate extends Lambda implements Function1 {
    public final LogEntry[] entries;

    public ArrayMembershipPredicate(LogEntry[] entries) {
        super(1);

        this.entries = entries;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a LogEntry; anything else throws ClassCastException.
        LogEntry entry = (LogEntry) o;
        StringDecoder.decode(-149254389833077L);

        return ArraysKt.contains(this.entries, entry);
    }
}
