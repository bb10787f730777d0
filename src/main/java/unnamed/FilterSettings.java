package unnamed;

import com.pridatia.logcat.reader.App;

import androidx.preference.PreferenceManager;

/**
 * The copy menu's settings (CopyMenuDialog): two more flags on the base log settings. The fields
 * hold: showHidden date, sortAscending level, showPid PID, showTime TID, wrapLines app, showTag
 * tag, autoScroll message, filter the date format.
 */
public final class FilterSettings extends LogSettings {
	public boolean showHidden;
	public boolean sortAscending;

	public FilterSettings(boolean autoScroll, boolean showPid, boolean showTime, boolean wrapLines, boolean showTag, boolean showHidden, boolean sortAscending, DateFormatOption dateFormat) {
		// The order in which CopyMenuDialog reads the values; copy passes them back in this order.
		super(dateFormat, showTime, showPid, showTag, wrapLines, autoScroll);
		this.showHidden = showHidden;
		this.sortAscending = sortAscending;
	}

	@Override
	public final LogSettings copy() {
		return new FilterSettings(this.autoScroll, this.showPid, this.showTime, this.wrapLines, this.showTag, this.showHidden, this.sortAscending, this.filter);
	}

	@Override
	public final LogSettings merge(ExportOptions exportOptions) {
		return (FilterSettings) super.merge(exportOptions);
	}

	@Override
	public final void save() {
		App app = App.instance;
		String pattern = this.filter.dateFormat.toPattern();
		// All flags and the date pattern go through one editor and one apply, so they are written
		// together and asynchronously.
		PreferenceManager.getDefaultSharedPreferences(App.Companion.getContext()).edit().putBoolean(PreferenceKeys.showUid.key, this.showTime).putBoolean(PreferenceKeys.showSource.key, this.autoScroll).putBoolean(PreferenceKeys.showHidden.key, this.showHidden).putBoolean(PreferenceKeys.sortAscending.key, this.sortAscending).putBoolean(PreferenceKeys.showPid.key, this.showPid).putBoolean(PreferenceKeys.showTag.key, this.showTag).putBoolean(PreferenceKeys.showTagInfo.key, this.wrapLines).putString(PreferenceKeys.dateFormat.key, pattern).apply();
	}
}
