package unnamed;

import com.pridatia.logcat.reader.App;

import androidx.preference.PreferenceManager;

/**
 * Adds the hidden-entry and sort-order flags to the base log settings.
 */
public final class FilterSettings extends LogSettings {
	public boolean showHidden;
	public boolean sortAscending;

	public FilterSettings(final boolean z, boolean z2, boolean showHidden, boolean sortAscending, boolean z5, boolean z6, boolean z7, DateFormatOption dateFormat) {
		// The base constructor takes dateFormat first and z2 last. copy passes its fields back in
		// this constructor's order, not the base's.
		super(dateFormat, z, z5, z6, z7, z2);
		this.showHidden = showHidden;
		this.sortAscending = sortAscending;
	}

	@Override
	public final LogSettings copy() {
		return new FilterSettings(this.showTime, this.autoScroll, this.showHidden, this.sortAscending, this.showPid, this.showTag, this.wrapLines, this.filter);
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
		PreferenceManager.getDefaultSharedPreferences(App.Companion.getContext()).edit().putBoolean(PreferenceKeys.SHOW_TIME.key, z).putBoolean(PreferenceKeys.AUTO_SCROLL.key, z2).putBoolean(PreferenceKeys.SHOW_HIDDEN.key, z3).putBoolean(PreferenceKeys.SORT_ASCENDING.key, z4).putBoolean(PreferenceKeys.SHOW_PID.key, z5).putBoolean(PreferenceKeys.SHOW_TAG.key, z6).putBoolean(PreferenceKeys.WRAP_LINES.key, z7).putString(PreferenceKeys.FILTER.key, pattern).apply();
	}
}
