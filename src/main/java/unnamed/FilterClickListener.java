/*
 * Handles two kinds of clicks chosen by type: type 0 applies a preset date range to a time filter
 * fragment, and any other type toggles a log row either in multi-select or in expanded state.
 * target and extra carry the objects each branch needs and are cast on click: the fragment and the
 * preset, or the row holder and its adapter. Both branches write into state owned by another
 * object and then ask it to refresh its views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.LogAdapter;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * 0 selects the date preset branch; any other value selects the log row branch.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    public FilterClickListener(Object target, int i, Object extra) {
        this.type = i;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ValuePair range;
                TimeFilterFragment timeFilterFragment = (TimeFilterFragment) this.target;
                DateRangeType dateRangeType = (DateRangeType) this.extra;
                int defaultIndex = TimeFilterFragment.DEFAULT_INDEX;
                Logger.log(-238619774360949L);
                Logger.log(-238709968674165L);
                DateRange dateRange = ((TimeFilterFragment.TimeFilterState) timeFilterFragment.getState()).calendarProvider;
                if (dateRange == null) {
                    Logger.log(-236132988296565L);
                    dateRange = null;
                }
                Logger.log(-233822295891317L);
                // Anchor for relative presets: the current time when the provider is inclusive,
                // else the provider's range end, but never below one day in milliseconds, so an
                // end of 0 becomes 86,400,000.
                long max = Math.max(dateRange.inclusive ? System.currentTimeMillis() : dateRange.range.end, TimeUnit.DAYS.toMillis(1L));
                int ordinal = dateRangeType.ordinal();
                long durationMillis = dateRangeType.durationMillis;
                // Ordinals 0 to 5 are rolling windows ending at the anchor with an open end; an
                // anchor of 10,000,000 and a duration of 3,600,000 give a start of 6,400,000 ms.
                switch (ordinal) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        range = new ValuePair<>(new Date(max - durationMillis), null);
                        break;
                    // Ordinal 6 starts at the calendar time startOfDayPlus(0) returns and leaves
                    // the end open.
                    case 6:
                        range = new ValuePair<>(DateRange.CalendarUtils.startOfDayPlus(0).getTime(), null);
                        break;
                    // Ordinal 7 is a closed window: it starts at startOfDayPlus(-1) and ends
                    // durationMillis later.
                    case 7:
                        Calendar startOfDayPlus = DateRange.CalendarUtils.startOfDayPlus(-1);
                        range = new ValuePair<>(startOfDayPlus.getTime(), new Date(startOfDayPlus.getTimeInMillis() + durationMillis));
                        break;
                    default:
                        // Any ordinal past 7 throws, so a new enum constant needs its own case
                        // here.
                        throw new UnknownOrdinalException();
                }
                ((TimeFilterFragment.TimeFilterState) timeFilterFragment.getState()).dateFrom = (Date) range.first;
                ((TimeFilterFragment.TimeFilterState) timeFilterFragment.getState()).dateTo = (Date) range.second;
                // Runs after both bounds are written, so the views see the new from and to
                // together.
                timeFilterFragment.updateDateViews();
                return;
            default:
                LogAdapter.LogItemHolder logItemHolder = (LogAdapter.LogItemHolder) this.target;
                LogAdapter logAdapter = (LogAdapter) this.extra;
                int initialValue = LogAdapter.LogItemHolder.DEFAULT_VALUE;
                Logger.log(-144332357311861L);
                Logger.log(-144439731494261L);
                LogEntry logEntry2 = logItemHolder.entry;
                if (logEntry2 != null) {
                    // In selection mode a click toggles membership in sortedSelected; otherwise it
                    // toggles the entry's expanded state.
                    if (logAdapter.selectionMode) {
                        TreeSet<LogEntry> treeSet = logAdapter.sortedSelected;
                        // remove returning false means the entry was not selected, so this click
                        // tries to add it.
                        if (!treeSet.remove(logEntry2)) {
                            int size = treeSet.size();
                            int selectLimit = logAdapter.selectLimit;
                            // At or above selectLimit the entry is not added; a toast is shown
                            // when a context exists, and the early return skips updateSelection.
                            if (size >= selectLimit) {
                                Context context = view.getContext();
                                if (context != null) {
                                    String string = view.getContext().getString(R.string.select_limit, Integer.valueOf(selectLimit));
                                    Logger.log(-144392486854005L);
                                    WeakReference<Toast> previous = ToastHolder.lastToast;
                                    Toast makeText = Toast.makeText(context, string, Toast.LENGTH_SHORT);
                                    Logger.log(-144465501298037L);
                                    // Replace any toast that is still showing
                                    Toast shown = ToastHolder.lastToast.get();
                                    if (shown != null) {
                                        shown.cancel();
                                    }
                                    // Kept as a weak reference so the next toast can cancel this
                                    // one without the holder keeping it reachable.
                                    ToastHolder.lastToast = new WeakReference<>(makeText);
                                    makeText.show();
                                }
                                return;
                            }
                            treeSet.add(logEntry2);
                        } else if (treeSet.isEmpty()) {
                            logAdapter.selectionMode = false;
                        }
                    } else {
                        HashSet<LogEntry> hashSet = logAdapter.expandedEntries;
                        // An entry is expanded only if it was not already expanded and the holder
                        // reports it selectable; a second click collapses it.
                        if (!hashSet.remove(logEntry2) && logItemHolder.getSelectable().value) {
                            hashSet.add(logEntry2);
                        }
                    }
                    // Runs after any toggle that did not hit the limit; a holder with no entry
                    // does nothing at all.
                    logItemHolder.updateSelection();
                    return;
                }
                return;
        }
    }
}
