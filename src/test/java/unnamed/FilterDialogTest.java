/*
 * Starts the main screen, feeds four entries and drives the filter dialog through FilterSteps,
 * reading what the list shows after OK. The dialog has levels, apps, pids, tids and time tabs.
 * Each test ticks, searches or picks presets on one or more tabs, applies or cancels, and compares
 * the shown messages. Later tests reopen the dialog to check that ticks, badges and cleared dates
 * come back as they were left. The last builds a lone time tab directly to read which presets it
 * offers for a given range.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FilterSteps.APPS;
import static unnamed.FilterSteps.LEVELS;
import static unnamed.FilterSteps.PIDS;
import static unnamed.FilterSteps.TIDS;
import static unnamed.FilterSteps.TIME;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The filter dialog opened from the main screen's filter button; each tab's choice,
 * applied with OK, narrows the list of entries LogService sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {
    /**
     * These are the messages of all four fed entries in list order: the expected result whenever
     * no filter is left in force.
     */
    private static final String[] ALL = {"one", "two", "three", "four"};
    private MainActivity activity;
    private MainFragment main;

    /** Four entries: one of this app two hours ago, then three of no known app, the last a minute ago. */
    @Before
    public void start() {
        // activity and main are made fresh for each test, so filters set in one test never reach
        // another.
        activity = Device.startMain().get();
        main = Device.mainFragment(activity);
        String self = RuntimeEnvironment.getApplication().getPackageName();
        long now = System.currentTimeMillis();
        // Only "one" carries this app. "two" and "three" share pid 20 but differ in tid (21, 22).
        // The entries are 120, 30, 10 and 1 minutes old, which the time presets below cut between.
        Device.feed(main,
                new LogEntry(new Date(now - 7_200_000), BufferEntry.DEBUG, "A", "one", 10, 11, new SimpleAppInfo(self, "Logcat Reader", null)),
                Device.entry(now - 1_800_000, BufferEntry.INFO, "B", "two", 20, 21),
                Device.entry(now - 600_000, BufferEntry.WARN, "C", "three", 20, 22),
                Device.entry(now - 60_000, BufferEntry.ERROR, "D", "four", 30, 31));
    }

    private FilterDialog open() {
        return FilterSteps.open(activity);
    }

    private void ok(FilterDialog dialog) {
        FilterSteps.ok(dialog, main);
    }

    private void assertShown(String... messages) {
        assertEquals(Arrays.asList(messages), FilterSteps.shown(main));
    }

    @Test
    public void levelsTabKeepsTheTickedLevels() {
        FilterDialog dialog = open();
        View page = FilterSteps.tab(dialog, LEVELS);
        // Levels start ticked, so tapping Debug and Info unticks them and drops "one" and "two".
        FilterSteps.tap(page, "Debug");
        FilterSteps.tap(page, "Info");
        ok(dialog);
        assertShown("three", "four");
    }

    @Test
    public void appsTabKeepsTheTickedAppFoundBySearch() throws Exception {
        FilterDialog dialog = open();
        // The apps tab is opened in mode 1, where ticked apps are kept. Searching for "logcat"
        // narrows the rows to this app's label.
        View page = FilterSteps.pick(dialog, APPS, 1);
        FilterSteps.search(dialog, page, "logcat");
        assertEquals(Arrays.asList("Logcat Reader"), FilterSteps.rows(page));
        FilterSteps.tap(page, "Logcat Reader");
        ok(dialog);
        assertShown("one");
    }

    @Test
    public void appsSharingAUidAreNoAppOfTheAppsTab() {
        // Both packages share uid 10999. Running the store update with them installed must not put
        // a null into the shared entries.
        for (String name : new String[]{"com.example.one", "com.example.two"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.uid = 10999;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        new StoreUpdateTask(LogSessionGate.instance, true, 0).run();
        assertFalse(LogSessionGate.instance.entries.contains(null));
    }

    @Test
    public void pidsTabKeepsAndTidsTabHidesTheTickedIds() {
        FilterDialog dialog = open();
        // Pid mode 1 keeps pid 20 ("two", "three"). Tid mode 2 hides tids 22 and 31, which removes
        // "three" and leaves "two".
        FilterSteps.pick(dialog, PIDS, 1, "20");
        FilterSteps.pick(dialog, TIDS, 2, "22", "31");
        ok(dialog);
        assertShown("two");
    }

    @Test
    public void timeTabPresetSetsTheStartAndClearButtonsUnsetIt() {
        FilterDialog dialog = open();
        View page = FilterSteps.tab(dialog, TIME);
        // "Last hour" sets a start one hour back, which excludes "one" (two hours old), and
        // enables the button that clears the start.
        FilterSteps.tap(page, "Last hour");
        assertTrue(page.findViewById(R.id.ibDeleteDateFrom).isEnabled());
        ok(dialog);
        assertShown("two", "three", "four");

        dialog = open();
        page = FilterSteps.tab(dialog, TIME);
        // Clearing the start shows the disabled text in its place, and OK then brings back all
        // four.
        page.findViewById(R.id.ibDeleteDateFrom).performClick();
        assertEquals(activity.getString(R.string.filter_disabled), FilterSteps.<TextView>view(page, R.id.tiDateFrom).getText().toString());
        ok(dialog);
        assertShown(ALL);
    }

    @Test
    public void okWithoutAChoiceLeavesTheListWhole() {
        FilterDialog dialog = open();
        // Keep mode with no id ticked counts as no choice, so OK stores an empty filter rather
        // than one that keeps nothing.
        FilterSteps.pick(dialog, PIDS, 1);
        ok(dialog);
        assertShown(ALL);
        assertTrue(main.viewModel.currentFilter().isEmpty());
    }

    @Test
    public void cancelChangesNothing() {
        FilterDialog dialog = open();
        FilterSteps.tap(FilterSteps.tab(dialog, LEVELS), "Debug");
        // Cancel drops the unticked Debug. settle lets the dismissal finish before isAdded is
        // checked.
        dialog.binding.btnCancel.performClick();
        Device.settle(main);
        assertFalse(dialog.isAdded());
        assertShown(ALL);
    }

    @Test
    public void tabsLeftWithAFilteringChoiceWearABadge() {
        FilterDialog dialog = open();
        // Unticked Fatal, pid 30 in keep mode and the Today preset each filter something. The apps
        // tab in keep mode with nothing ticked and the untouched tids tab do not, so only those
        // two stay without a badge.
        FilterSteps.tap(FilterSteps.tab(dialog, LEVELS), "Fatal");
        FilterSteps.pick(dialog, APPS, 1);
        FilterSteps.pick(dialog, PIDS, 1, "30");
        FilterSteps.tap(FilterSteps.tab(dialog, TIME), "Today");
        FilterSteps.tab(dialog, TIDS);
        assertNotNull(FilterSteps.tabAt(dialog, LEVELS).getBadge());
        assertNull(FilterSteps.tabAt(dialog, APPS).getBadge());
        assertNotNull(FilterSteps.tabAt(dialog, PIDS).getBadge());
        assertNotNull(FilterSteps.tabAt(dialog, TIME).getBadge());
        assertNull(FilterSteps.tabAt(dialog, TIDS).getBadge());
        ok(dialog);

        dialog = open();
        // After OK, the reopened dialog badges the pids and time tabs again from the stored
        // filter, while tids stays plain.
        assertNotNull(FilterSteps.tabAt(dialog, PIDS).getBadge());
        assertNotNull(FilterSteps.tabAt(dialog, TIME).getBadge());
        assertNull(FilterSteps.tabAt(dialog, TIDS).getBadge());
    }

    // Rules the tabs rest on.

    @Test
    public void listTabPutsTickedIdsFirstAndItsSearchKeepsTicksOfHiddenRows() throws Exception {
        FilterDialog dialog = open();
        View page = FilterSteps.pick(dialog, PIDS, 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.recyclerView).getVisibility());
        // The search matches more than the ids: "logcat" finds pid 10, whose entry belongs to this
        // app.
        FilterSteps.search(dialog, page, "logcat");
        assertEquals(Arrays.asList("10"), FilterSteps.rows(page));
        FilterSteps.search(dialog, page, "3");
        assertEquals(Arrays.asList("30"), FilterSteps.rows(page));
        // 30 is ticked while the search shows only it. Clearing the search lists all three pids
        // again and keeps the tick.
        FilterSteps.tap(page, "30");
        FilterSteps.search(dialog, page, "");
        assertEquals(Arrays.asList("10", "20", "30"), FilterSteps.rows(page));
        ok(dialog);
        // Keeping pid 30 leaves only "four".
        assertShown("four");

        page = FilterSteps.tab(dialog = open(), PIDS);
        // On reopening, the ticked 30 moves ahead of 10 and 20 and is still ticked.
        assertEquals(Arrays.asList("30", "10", "20"), FilterSteps.rows(page));
        assertTrue(FilterSteps.<CheckBox>view(FilterSteps.row(page, "30"), R.id.checkbox).isChecked());
        // Mode 0 hides both the list and the search field, and OK then shows all four entries
        // again.
        FilterSteps.mode(page, 0);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.ltSearch).getVisibility());
        ok(dialog);
        assertShown(ALL);
    }

    @Test
    public void levelTicksComeBackAsLeftAndNoTickedLevelKeepsAll() {
        FilterDialog dialog = open();
        FilterSteps.tap(FilterSteps.tab(dialog, LEVELS), "Debug");
        ok(dialog);
        assertShown("two", "three", "four");

        View page = FilterSteps.tab(dialog = open(), LEVELS);
        // Debug comes back unticked and the others ticked, as they were left. Unticking the
        // remaining five then leaves no level ticked, which keeps every entry rather than none.
        assertFalse(((CheckBox) FilterSteps.find(page, "Debug")).isChecked());
        for (String level : new String[]{"Verbose", "Info", "Warning", "Error", "Fatal"}) {
            assertTrue(level, ((CheckBox) FilterSteps.find(page, level)).isChecked());
            FilterSteps.tap(page, level);
        }
        ok(dialog);
        assertShown(ALL);
    }

    @Test
    public void yesterdayCoversYesterdayAndClearingTheEndOpensIt() {
        // Midnight today and midnight yesterday come from the app's own calendar helper, so the
        // test agrees with its day boundaries.
        long today = DateRange.CalendarUtils.startOfDayPlus(0).getTimeInMillis();
        long yesterday = DateRange.CalendarUtils.startOfDayPlus(-1).getTimeInMillis();
        // Three more entries are added: one a minute before yesterday began, one at yesterday's
        // noon and one a second into today.
        Device.feed(main, Device.entry(yesterday - 60_000, BufferEntry.INFO, "E", "before", 40, 41),
                Device.entry(yesterday + 43_200_000, BufferEntry.INFO, "E", "yesterday", 40, 41),
                Device.entry(today + 1_000, BufferEntry.INFO, "E", "today", 40, 41));
        FilterDialog dialog = open();
        View page = FilterSteps.tab(dialog, TIME);
        FilterSteps.tap(page, "Yesterday");
        // The Yesterday preset sets an end as well as a start, so the end's clear button is
        // enabled.
        assertTrue(page.findViewById(R.id.ibDeleteDateTo).isEnabled());
        ok(dialog);
        // The expected list is computed from all fed entries, so it stays right even when the four
        // earlier entries also fall on yesterday, as they do just after midnight.
        assertEquals(within(yesterday, yesterday + 86_400_000), FilterSteps.shown(main));

        page = FilterSteps.tab(dialog = open(), TIME);
        // Clearing only the end leaves the start in force. The range then runs from yesterday's
        // midnight with no upper bound and includes "today".
        page.findViewById(R.id.ibDeleteDateTo).performClick();
        assertFalse(page.findViewById(R.id.ibDeleteDateTo).isEnabled());
        assertTrue(page.findViewById(R.id.ibDeleteDateFrom).isEnabled());
        ok(dialog);
        assertEquals(within(yesterday, Long.MAX_VALUE), FilterSteps.shown(main));
    }

    /** Messages of the fed entries from min to max, in the order the list shows them. */
    private List<String> within(long min, long max) {
        List<String> messages = new ArrayList<>();
        for (LogEntry entry : main.viewModel.entries) {
            // Both bounds are inclusive. Entries are walked in the view model's order, so the
            // result compares directly with the shown list.
            if (entry.date.getTime() >= min && entry.date.getTime() <= max) {
                messages.add(entry.message);
            }
        }
        return messages;
    }

    @Test
    public void timeTabOffersOnlyThePresetsThatFitItsRange() {
        long today = DateRange.CalendarUtils.startOfDayPlus(0).getTimeInMillis();
        // A negative start counts from 0, so an hour-long range offers no "Last hour".
        assertEquals(Arrays.asList("Last 5 minutes", "Last 15 minutes"), presets(-3_600_000, 3_600_000));
        // Forty minutes across midnight: the short spans, today and yesterday.
        assertEquals(Arrays.asList("Last 5 minutes", "Last 15 minutes", "Today", "Yesterday"),
                presets(today - 1_800_000, today + 600_000));
    }

    /** The preset chips a time tab for this range shows, relative ones first. */
    private List<String> presets(long start, long end) {
        // The tab gets a state whose range spans start to end before it is added, so it builds its
        // chips from that range.
        TimeFilterFragment.TimeFilterState state = new TimeFilterFragment.TimeFilterState();
        state.calendarProvider = new DateRange(new TimeSpan(start, end), true);
        TimeFilterFragment tab = new TimeFilterFragment();
        tab.state = state;
        // commitNow creates the tab's views at once, so the chip groups can be read right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        List<String> texts = new ArrayList<>();
        for (ViewGroup group : new ViewGroup[]{tab.binding.tagChips, tab.binding.categoryChips}) {
            texts.addAll(Device.texts(group, View.NO_ID));
        }
        // Removing the tab again leaves the activity as it was for the next call.
        activity.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        return texts;
    }
}
