/*
 * Drives the settings screen's default-filter picker, then opens the main screen to check which
 * filter it starts with. pick() opens the picker and runs the main looper dry. It then records
 * every row's title, clicks the named row and checks that the picker closed. Each test then starts
 * a fresh main activity, since the default is applied as the main screen opens. Saved filters and
 * the default are cleared before and after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;
import com.pridatia.logcat.reader.ui.settings.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The default filter chosen in the settings (none, last used or a saved one) and applied when
 * the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemListFragmentTest {
    @Before
    public void ultraBought() {
        Screen.noSavedFilters();
        // Set before any activity is built, so every screen in the test sees Ultra as bought.
        App.purchases().setBoughtForTest(App.ULTRA);
    }

    /** The default filter is kept in static preferences, which outlive the test's app. */
    @After
    public void noDefaultFilter() {
        Screen.noSavedFilters();
    }

    /**
     * Opens the default-filter setting and returns the picker's rows' titles, clicking the one
     * named. With the picker open the main thread's tasks run out (a bounded run: a relayout loop
     * would never let the looper idle).
     */
    private static String pick(String title) {
        // setup() takes the Settings activity through create, start and resume, so its preference
        // fragment is in place.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        AboutFragment about = Screen.shown(settings, AboutFragment.class);
        about.findPreference(settings.getString(R.string.default_filter_k)).performClick();
        ItemListFragment picker = Screen.find(settings, ItemListFragment.class);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // getNextScheduledTaskTime() is zero when no task is queued; tasks run one at a time for
        // at most 100 turns, and the assertion below fails if work is still queued.
        for (int i = 0; i < 100 && !looper.getNextScheduledTaskTime().isZero(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.getNextScheduledTaskTime().isZero());
        StringBuilder titles = new StringBuilder();
        // Titles are joined with a '|' after each, e.g. "No filter|Last used filter|Errors|", so
        // the order of the rows is checked as well.
        for (int i = 0; i < picker.items.size(); i++) {
            View row = Device.row(picker.requireView(), i);
            titles.append(Screen.title(row)).append('|');
            if (Screen.title(row).equals(title)) {
                row.performClick();
            }
        }
        // Removing the picker is a pending fragment transaction; running it now lets isAdded()
        // show that the click closed it.
        settings.getSupportFragmentManager().executePendingTransactions();
        assertFalse(picker.isAdded());
        return titles.toString();
    }

    @Test
    public void savedDefaultFilterIsAppliedWhenTheMainScreenOpens() {
        LogFilter errors = LoadFilterDialogTest.levels(BufferEntry.ERROR);
        FilterStore.saveFilter(errors, "Errors");

        // The two fixed choices come before the saved filters.
        assertEquals("No filter|Last used filter|Errors|", pick("Errors"));

        MainFragment fragment = Device.mainFragment(Device.startMain().get());
        // The toast names the saved filter; only the level part is compared, since levels are the
        // only part the filter sets.
        assertTrue(ShadowToast.showedToast("Saved filter Errors applied"));
        assertArrayEquals(errors.priorities, fragment.viewModel.currentFilter().priorities);

        // Choosing No filter replaces the saved default, so the next main screen starts with an
        // empty filter.
        pick("No filter");
        fragment = Device.mainFragment(Device.startMain().get());
        assertTrue(fragment.viewModel.currentFilter().isEmpty());
    }

    @Test
    public void lastUsedFilterIsRestoredWhenTheMainScreenOpensAgain() {
        // A saved filter whose first part is "beta" with AppFilter.INCLUDE; loading and merging it
        // below makes it the last used filter.
        FilterStore.saveFilter(new LogFilter("beta", AppFilter.INCLUDE, new NamedTuple[0], null, new String[0],
                Defaults.DISABLED, new Integer[0], Defaults.DISABLED, new Integer[0], Defaults.DISABLED, 0L,
                Long.MAX_VALUE), "Beta");
        pick("Last used filter");
        ActivityController<MainActivity> main = Device.startMain();
        MainFragment fragment = Device.mainFragment(main.get());
        Device.menu(fragment, R.id.mLoadFilter);
        // Loads the first saved filter and confirms the merge dialog, which sets the current
        // filter.
        Device.row(Screen.shown(main.get(), LoadFilterDialog.class).requireView(), 0).performClick();
        Device.click(fragment, Screen.shown(main.get(), MergeDialog.class).requireView().findViewById(R.id.btn_ok));
        LogFilter used = fragment.viewModel.currentFilter();
        assertFalse(used.isEmpty());
        // The activity is ended fully, so the next start has to restore the filter.
        main.pause().stop().destroy();

        main = Device.startMain();
        fragment = Device.mainFragment(main.get());
        assertTrue(ShadowToast.showedToast("Last used filter restored"));
        assertEquals(used, fragment.viewModel.currentFilter());

        // A filter set in the filter dialog is the last used one too.
        Device.feed(fragment, Device.entry(1000, BufferEntry.INFO, "T", "beta one", 20, 21),
                Device.entry(2000, BufferEntry.WARN, "T", "beta two", 30, 31));
        // Entries with pids 20 and 30 give the PIDs tab rows to tick.
        FilterDialog dialog = FilterSteps.open(main.get());
        FilterSteps.tap(FilterSteps.tab(dialog, FilterSteps.LEVELS), "Info");
        // Mode 1 keeps only the ticked pid, 20.
        FilterSteps.pick(dialog, FilterSteps.PIDS, 1, "20");
        FilterSteps.ok(dialog, fragment);
        used = fragment.viewModel.currentFilter();
        assertArrayEquals(new Integer[] {20}, used.pids);
        main.pause().stop().destroy();

        fragment = Device.mainFragment(Device.startMain().get());
        // The restart restores the filter made in the dialog, not the one loaded earlier.
        assertEquals(used, fragment.viewModel.currentFilter());
    }
}
