/*
 * Turns a stored time-format pattern back into one of the DateFormatOption values through the
 * Companion object.
 */
package com.pridatia.logcat.reader;

import android.content.SharedPreferences;

import unnamed.DateFormatOption;

/**
 * The time formats of the main list's rows; a stored choice is the format's pattern.
 */
public final class TimeFormats {
    public static final DateFormatOption DEFAULT = DateFormatOption.DEFAULT;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The format whose pattern is stored under the key, else the given default.
         */
        public DateFormatOption fromPreference(String key, SharedPreferences prefs, DateFormatOption defaultFormat) {
            // A missing key gives null, which equals no pattern, so the default comes back; so
            // does a stored pattern that no option has.
            String pattern = prefs.getString(key, null);
            for (DateFormatOption option : DateFormatOption.values()) {
                if (option.format.toPattern().equals(pattern)) {
                    return option;
                }
            }
            return defaultFormat;
        }
    }
}
