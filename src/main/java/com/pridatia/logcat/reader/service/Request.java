package com.pridatia.logcat.reader.service;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.EncodedStrings;
import unnamed.ObjectUtils;

public final class Request implements Serializable {

    public final LogSource source;
    public final long since;
    public final LogMode mode;
    /**
     * Unique per constructed request within the process. Equal source, since and mode still give
     * distinct clients, while a deserialized copy keeps its serial and can stop its original.
     */
    public final int serial;
    public static final Parser parser = new Parser();
    public static final AtomicInteger serialCounter = new AtomicInteger(1);

    public Request(LogSource source, long since, LogMode mode) {
        this.source = source;
        this.since = since;
        this.mode = mode;

        serial = serialCounter.getAndIncrement();
    }

    public final void writeTo(Bundle data) {
        // The key written here must be the one fromMessage reads, or requests are never
        // recognised.
        data.putSerializable(EncodedStrings.decode(-224953188425077L), this);
    }

    public static final class Parser {

        public static Request fromMessage(Message m) {
            final BaseBundle data = m.getData();
            if (data == null) return null;
            final Object req = data.get(EncodedStrings.decode(-224953188425077L));
            // Anything other than a Request yields null, and the handler drops the message.
            return req instanceof Request ? (Request) req : null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Request) {
            final Request req = (Request) obj;
            return req.serial == serial &&
                    ObjectUtils.equal(req.source, source) && req.mode == mode &&
                    req.since == since;

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // since is folded the same way Long.hashCode does.
        return 31 * (31 * (31 * source.hashCode() + (int) (since ^ (since >>> 32))) + mode.hashCode()) + serial;
    }
}
