package com.pridatia.logcat.reader.service;

import java.io.Serializable;
import java.util.HashSet;

import unnamed.ColumnItem;
import unnamed.LogBuffer;
import unnamed.ObjectUtils;

/**
 * Serializable because it travels inside a Request in a message Bundle.
 */
public abstract class LogSource implements Serializable {

    public final ColumnItem type;

    public LogSource(ColumnItem type) {
        this.type = type;
    }

    public final static class DefaultSource extends LogSource {
        public static final DefaultSource instance = new DefaultSource();

        public DefaultSource() {
            super(ColumnItem.DEFAULT);
        }
    }

    public final static class CrashSource extends LogSource {
        public static final CrashSource instance = new CrashSource();

        public CrashSource() {
            super(ColumnItem.CRASH);
        }
    }

    public static final class FilteredSource extends LogSource {

        public final HashSet<LogBuffer> tags;
        public final boolean includeAll;

        public FilteredSource(HashSet<LogBuffer> tags, boolean includeAll) {
            super(ColumnItem.FILTERED);
            this.tags = tags;
            this.includeAll = includeAll;
        }

        @Override
        public final boolean equals(Object obj) {
            // Besides the type, tags and includeAll must match, so different filters on the same
            // type are distinct keys.
            return super.equals(obj) && obj instanceof FilteredSource &&
                    ObjectUtils.equal(((FilteredSource) obj).tags, tags) &&
                    ((FilteredSource) obj).includeAll == includeAll;
        }

        @Override
        public final int hashCode() {
            // Mirrors equals. 1231 and 1237 are the standard Boolean hash values.
            return 31 * (31 * super.hashCode() + tags.hashCode()) + (includeAll ? 1231 : 1237);
        }
    }

    public final static class CurrentSource extends LogSource {
        public static final CurrentSource instance = new CurrentSource();

        public CurrentSource() {
            super(ColumnItem.CURRENT);
        }
    }

    public final static class UriSource extends LogSource {

        public final String uri;

        public UriSource(String uri) {
            super(ColumnItem.URI);
            this.uri = uri;
        }

        @Override
        public final boolean equals(Object obj) {
            // Two URI sources are equal only when their URI strings match.
            return super.equals(obj) && obj instanceof UriSource && ObjectUtils.equal(((UriSource) obj).uri, uri);
        }

        @Override
        public final int hashCode() {
            return 31 * super.hashCode() + uri.hashCode();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Subclasses without fields are equal by type alone, so a fresh instance equals the shared
        // singleton.
        return obj instanceof LogSource && ((LogSource) obj).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
