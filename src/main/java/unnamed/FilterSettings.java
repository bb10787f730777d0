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
		boolean z = this.showTime;
		boolean z2 = this.autoScroll;
		boolean z3 = this.showHidden;
		boolean z4 = this.sortAscending;
		boolean z5 = this.showPid;
		boolean z6 = this.showTag;
		boolean z7 = this.wrapLines;
		String pattern = this.filter.dateFormat.toPattern();
		// All flags and the date pattern go through one editor and one apply, so they are written
		// together and asynchronously.
		PreferenceManager.getDefaultSharedPreferences(App.Companion.getContext()).edit().putBoolean(PreferenceKeys.showUid.key, z).putBoolean(PreferenceKeys.showSource.key, z2).putBoolean(PreferenceKeys.showHidden.key, z3).putBoolean(PreferenceKeys.sortAscending.key, z4).putBoolean(PreferenceKeys.showPid.key, z5).putBoolean(PreferenceKeys.showTag.key, z6).putBoolean(PreferenceKeys.showTagInfo.key, z7).putString(PreferenceKeys.dateFormat.key, pattern).apply();
	}
}
