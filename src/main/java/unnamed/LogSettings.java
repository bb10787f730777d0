/*
 * Holds the log view options, a date-format option and five display flags. It can narrow them
 * against ExportOptions or persist them to the default shared preferences. copy and merge return
 * new objects and leave this one unchanged.
 */
package unnamed;

import androidx.preference.PreferenceManager;

import com.pridatia.logcat.reader.App;

import java.io.Serializable;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;

public class LogSettings implements Serializable {
  public DateFormatOption filter;
  public boolean showTime, showPid, showTag, wrapLines, autoScroll;

  public LogSettings(DateFormatOption filter, boolean showTime, boolean showPid, boolean showTag, boolean wrapLines, boolean autoScroll) {
    this.filter = filter;
    this.showTime = showTime;
    this.showPid = showPid;
    this.showTag = showTag;
    this.wrapLines = wrapLines;
    this.autoScroll = autoScroll;
  }

  public LogSettings copy() {
    return new LogSettings(filter, showTime, showPid, showTag, wrapLines, autoScroll);
  }

  public LogSettings merge(ExportOptions options) {
    LogSettings s = copy();
    DateFormatOption[] filters = options.filters;
    // The current format is kept if the options list it or list none. Otherwise the first listed
    // format is used, so allowed [A, B] with current C gives A.
    if (filters.length != 0 && !ArraysKt.contains(filters, s.filter)) {
      if (filters.length == 0) {
        throw new NoSuchElementException("Array is empty.");
      }
      s.filter = filters[0];
    }
    // Each flag stays on only if both these settings and the options enable it.
    s.showTime = s.showTime && options.showTime;
    s.showPid = s.showPid && options.showPid;
    s.showTag = s.showTag && options.showTag;
    s.wrapLines = s.wrapLines && options.wrapLines;
    s.autoScroll = s.autoScroll && options.autoScroll;
    return s;
  }

  public void save() {
    // The date format is stored as its pattern string. apply() writes asynchronously without
    // reporting failure.
    PreferenceManager.getDefaultSharedPreferences(App.Companion.getInstance()).edit()
        .putString(PreferenceKeys.DATE_FORMAT.key, filter.dateFormat.toPattern())
        .putBoolean(PreferenceKeys.SHOW_TIME.key, showTime)
        .putBoolean(PreferenceKeys.SHOW_PID.key, showPid)
        .putBoolean(PreferenceKeys.SHOW_TAG.key, showTag)
        .putBoolean(PreferenceKeys.WRAP_LINES.key, wrapLines)
        .putBoolean(PreferenceKeys.AUTO_SCROLL.key, autoScroll)
        .apply();
  }
}
