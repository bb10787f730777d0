/*
 * Lists the ways a log request repeats, each with its poll interval and a label resource, and
 * serves as a clickable suggestion by showing that label. Companion.fromValue turns a stored
 * interval back into a mode.
 */
package com.pridatia.logcat.reader.service;

import android.content.Context;

import com.pridatia.logcat.reader.R;

import unnamed.ClickableSuggestion;

/**
 * How a log request follows new entries. NONE reads once; the other modes keep the request
 * registered and read it again every {@link #timestamp} milliseconds. The same interval is also
 * reachable as {@link #value}, the number a saved service state stores.
 */
public enum LogMode implements ClickableSuggestion {
    NONE(0L, R.string.log_mode_none),
    DEFAULT(1000L, R.string.log_mode_default),
    FALLBACK(5000L, R.string.log_mode_fallback);

    public static final Companion companion = new Companion();

    /** The poll interval in milliseconds. */
    public final long timestamp;
    /** The same number as {@link #timestamp}, under the name the saved state uses. */
    public final long value;
    private final int label;

    /**
     * timestamp and value always hold the same interval, both set from the one argument.
     */
    LogMode(long interval, int label) {
        this.timestamp = interval;
        this.value = interval;
        this.label = label;
    }

    public final String getLabel(Context context) {
        return context.getString(label);
    }

    @Override
    public final String getSuggestionText(Context context) {
        return getLabel(context);
    }

    /**
     * Looks modes up by their stored value.
     */
    public static final class Companion {
        /**
         * Returns the mode whose value equals the given one, or DEFAULT when none does.
         */
        public final LogMode fromValue(long value) {
            for (LogMode mode : LogMode.values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            // An unknown number falls back to DEFAULT, not NONE: a stored 2000 gives the 1000 ms
            // mode, so a bad saved state keeps polling.
            return DEFAULT;
        }
    }
}
