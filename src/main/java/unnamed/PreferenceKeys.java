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
    SELECTED_BUFFERS,
    FILTER_ENABLED,
    SERVICE_ERROR,
    SAVE_FOLDER,
    LOG_PERMISSION_DECLINED,
    HINT_DISMISSED,
    CHANGELOG_VERSION,
    DATE_FORMAT,
    SHOW_TIME,
    SHOW_PID,
    SHOW_TAG,
    SHOW_HIDDEN,
    WRAP_LINES,
    AUTO_SCROLL,
    SORT_ASCENDING,
    FILTER,
    accent,
    dateFormat,
    showSource,
    showPid,
    showUid,
    showTagInfo,
    showTag,
    showHidden,
    sortAscending;

    public final String key = name().toLowerCase(Locale.ROOT);
}
