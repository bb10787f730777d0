/*
 * Ties each search mode to the store's filter kind and to its label and icon resources, and maps a
 * kind back to its mode.
 */
package com.pridatia.logcat.reader;

import unnamed.AppFilter;

/**
 * Mode of the main screen's search field and of its chips: plain text an entry must contain, a
 * regular expression, or (for chips of a loaded filter) text that hides an entry. filter is the
 * store's kind of the same filter.
 */
public enum SearchMode {
    TEXT(AppFilter.INCLUDE, R.string.search_mode_text, R.drawable.ic_search_mode_text),
    REGEX(AppFilter.REGEX, R.string.search_mode_regex, R.drawable.ic_search_mode_regex),
    EXCLUDE(AppFilter.EXCLUDE, R.string.search_mode_exclude, R.drawable.ic_search_mode_exclude);

    public final AppFilter filter;
    public final int labelRes;
    public final int iconRes;

    SearchMode(AppFilter filter, int labelRes, int iconRes) {
        this.filter = filter;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    /**
     * The mode of the store's kind; TEXT when there is none.
     */
    public static SearchMode of(AppFilter filter) {
        // Compares by identity; each AppFilter constant belongs to exactly one mode, so only a
        // null kind reaches the TEXT fallback.
        for (SearchMode mode : values()) {
            if (mode.filter == filter) {
                return mode;
            }
        }
        return TEXT;
    }
}
