/*
 * Each constant provides its preference key as its own name in lower case.
 */
package unnamed;

import java.util.Locale;

/**
 * Keys of the values the app keeps in its preferences.
 */
public enum PreferenceKeys {
    ENABLED_BUFFERS,
    ENABLED,
    SERVICE_STATE,
    RECENT_FILES,
    SERVICE_ERROR,
    SAVE_FOLDER,
    LOG_PERMISSION_DECLINED,
    CHANGELOG_VERSION,
    DATE_FORMAT,
    SHOW_TIME,
    SHOW_PID,
    SHOW_TAG,
    WRAP_LINES,
    AUTO_SCROLL,
    accent,
    dateFormat,
    showSource,
    showPid,
    showUid,
    showTagInfo,
    showTag,
    showHidden,
    sortAscending;

    /**
     * Locale.ROOT keeps the lowering the same in every device language: SHOW_TAG gives "show_tag"
     * and showTag gives "showtag", so the two keys stay distinct.
     */
    public final String key = name().toLowerCase(Locale.ROOT);
}
