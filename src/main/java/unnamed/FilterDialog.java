/*
 * Builds the state of the five tabs from data set before onCreate runs. The caller must fill
 * appSelection, primaryLevels and secondaryLevels and put the current LogFilter in the arguments,
 * or onCreate fails on a null. Levels and the time window come from that filter, the app tab from
 * appSelection, and the PID and TID tabs take the given states directly.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;

/**
 * The filter dialog as the main screen opens it. The main screen sets the app list
 * (appSelection), the PID and TID tab states (primaryLevels, secondaryLevels) and, in the
 * arguments, the current filter; onCreate makes the five tabs from them: levels and time range
 * start from the current filter.
 */
public final class FilterDialog extends FilterDialogFragment {
    public AppSelection appSelection;
    public SearchParameters primaryLevels;
    public SearchParameters secondaryLevels;

    public FilterDialog() {
    }

    public FilterDialog(Object marker) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The main screen puts the current filter under this key.
        LogFilter current = (LogFilter) requireArguments().getSerializable(lf.a(-46120327455698L));

        sourceFilter = new SourceFilterFragment();
        // No level filter means every level is ticked.
        sourceFilter.state = new BufferAdapter(current.priorities != null ? current.priorities : BufferEntry.ENTRIES);

        ArrayList<SearchSuggestion> apps = new ArrayList<>();
        // Each AppInfo is cast, so every app in the selection must also be a SearchSuggestion or
        // the cast throws.
        for (AppInfo app : appSelection.apps) {
            apps.add((SearchSuggestion) app);
        }
        tagFilter = new AppSearchFragment();
        // The already selected packages become the tab's preset values, and the selection's mode
        // becomes the tab's mode.
        tagFilter.state = new SearchParameters<String, SearchSuggestion, SavedFilterHolder>(
                new ListAdapterFactory(0), apps, appSelection.selectedPackages.toArray(new String[0]), (Defaults) appSelection.mode);

        levelFilter = new ListFilterFragment();
        // The caller's state objects are assigned, not copied, so the tabs work on the same
        // objects the main screen holds.
        levelFilter.state = primaryLevels;
        priorityFilter = new ListFilterFragment();
        priorityFilter.state = secondaryLevels;

        // The time tab is prefilled from the filter's window; the window's open ends stay empty
        // fields.
        TimeFilterFragment.TimeFilterState time = new TimeFilterFragment.TimeFilterState();
        // The presets count back from now and are all offered.
        time.calendarProvider = new DateRange(new TimeSpan(0L, System.currentTimeMillis()), true);
        // The open ends of the filter's window (0 and Long.MAX_VALUE) are unset dates.
        time.dateFrom = current.minTime != 0L ? new Date(current.minTime) : null;
        time.dateTo = current.maxTime != Long.MAX_VALUE ? new Date(current.maxTime) : null;
        dateFilter = new TimeFilterFragment();
        dateFilter.state = time;
    }
}
