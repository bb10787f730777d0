/*
 * Tests the load-filter flow from the main screen's menu. openList() shows the saved-filter list,
 * a row click hands over to MergeDialog, and confirming it changes which entries the main list
 * shows. Each test starts a main activity with Ultra bought and writes its saved filters straight
 * into FilterStore. Renames go through an AlertDialog, where enter() types a name and presses Save
 * so that the field's error can be read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's "load filter" with Ultra bought: the saved-filter list, the merge
 * dialog and the merged filter on the list of entries; renaming and deleting a saved filter.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadFilterDialogTest {
    private MainActivity activity;
    private MainFragment fragment;

    /**
     * Builds a filter whose only set part is the given levels: every list is empty, each mode is
     * DISABLED and the time range spans 0 to Long.MAX_VALUE, so time excludes no entry.
     */
    static LogFilter levels(BufferEntry... levels) {
        return new LogFilter(null, null, new NamedTuple[0], levels, new String[0], Defaults.DISABLED, new Integer[0],
                Defaults.DISABLED, new Integer[0], Defaults.DISABLED, 0L, Long.MAX_VALUE);
    }

    @Before
    public void startWithUltra() {
        activity = Screen.startWithUltra().get();
        fragment = Device.mainFragment(activity);
    }

    private LoadFilterDialog openList() {
        Device.menu(fragment, R.id.mLoadFilter);
        return Screen.shown(activity, LoadFilterDialog.class);
    }

    private static void saveErrorsAndWarnings() {
        FilterStore.saveFilter(levels(BufferEntry.ERROR), "Errors");
        FilterStore.saveFilter(levels(BufferEntry.WARN), "Warnings");
    }

    /** Opens the rename dialog of the list's first filter. */
    private static AlertDialog rename(LoadFilterDialog list) {
        Device.row(list.requireView(), 0).findViewById(R.id.btnRename).performClick();
        // The rename dialog is shown through the looper, so the looper is idled before the latest
        // dialog is taken.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Enters the name and presses Save; returns the name field. */
    private static EditText enter(AlertDialog rename, String name) {
        EditText input = (EditText) Screen.first(rename.getWindow().getDecorView(), EditText.class::isInstance);
        input.setText(name);
        // When the name is refused the dialog stays up with an error on the field, so the field is
        // returned for the caller to read.
        Device.press(DialogInterface.BUTTON_POSITIVE);
        return input;
    }

    @Test
    public void noSavedFilterShowsTheNotice() {
        Device.menu(fragment, R.id.mLoadFilter);
        // With an empty store a notice is shown in place of the list.
        assertTrue(Screen.dialogShows("No saved filters"));
        assertNull(Screen.shown(activity, LoadFilterDialog.class));
    }

    @Test
    public void loadedFilterIsMergedIntoTheShownEntries() {
        // Errors keeps ERROR entries from time 1500 on, so of the three entries fed below only the
        // one at 2000 ("failed") passes; the one at 500 is an ERROR but too early.
        FilterStore.saveFilter(new LogFilter(null, null, new NamedTuple[0], new BufferEntry[] {BufferEntry.ERROR}, new String[0],
                Defaults.DISABLED, new Integer[0], Defaults.DISABLED, new Integer[0], Defaults.DISABLED, 1500L, Long.MAX_VALUE), "Errors");
        FilterStore.saveFilter(levels(BufferEntry.WARN), "Warnings");
        Device.feed(fragment, Device.entry(500, BufferEntry.ERROR, "Tag", "early", 1, 1),
                Device.entry(1000, BufferEntry.INFO, "Tag", "started", 1, 1),
                Device.entry(2000, BufferEntry.ERROR, "Tag", "failed", 1, 1));
        assertEquals(3, fragment.viewModel.shownEntries.size());

        LoadFilterDialog list = openList();
        // Searching "err" matches "Errors" and not "Warnings", so one filter remains.
        Device.type(fragment, list.requireView().findViewById(R.id.etSearch), "err");
        assertEquals(1, list.shownFilters.size());
        View first = Device.row(list.requireView(), 0);
        assertEquals("Errors", Screen.title(first));
        // The subtitle names the parts the filter sets: levels and a time range.
        assertEquals("Levels, Time range", ((TextView) first.findViewById(R.id.tvSubtitle)).getText().toString());
        first.performClick();
        ShadowLooper.idleMainLooper();
        // Choosing a filter closes the list before the merge dialog is read.
        assertFalse(list.isAdded());

        MergeDialog merge = Screen.shown(activity, MergeDialog.class);
        View view = merge.requireView();
        // Both parts the loaded filter sets are offered as Replace.
        assertEquals("Replace", ((TextView) view.findViewById(R.id.acLevelFilter)).getText().toString());
        assertEquals("Replace", ((TextView) view.findViewById(R.id.acTimeFilter)).getText().toString());
        // The loaded filter has no app part, and the app field is gone.
        assertEquals(View.GONE, view.findViewById(R.id.tiAppFilter).getVisibility());
        Device.click(fragment, view.findViewById(R.id.btn_ok));

        assertEquals(1, fragment.viewModel.shownEntries.size());
        assertEquals("failed", ((LogEntry) fragment.viewModel.shownEntries.get(0)).message);
    }

    @Test
    public void renamesAndDeletesASavedFilter() {
        saveErrorsAndWarnings();
        // The default filter names "Errors", so the rename must carry over to it.
        FilterPreferences.saveFilter(new FilterSelection.SavedFilter(levels(BufferEntry.ERROR), "Errors"));
        LoadFilterDialog list = openList();

        AlertDialog rename = rename(list);
        enter(rename, "Fatal errors");
        // An accepted name closes the dialog; the list row, the store key and the default filter
        // all take the new name.
        assertFalse(rename.isShowing());
        assertEquals("Fatal errors", Screen.title(Device.row(list.requireView(), 0)));
        assertTrue(FilterStore.loadAll().containsKey("Fatal errors"));
        assertFalse(FilterStore.loadAll().containsKey("Errors"));
        assertEquals("Fatal errors", ((FilterSelection.SavedFilter) FilterPreferences.defaultFilter()).name);

        // Row 1 is "Warnings" here; deleting it leaves one filter in the list and none of that
        // name in the store.
        Device.row(list.requireView(), 1).findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.shownFilters.size());
        assertFalse(FilterStore.loadAll().containsKey("Warnings"));
    }

    @Test
    public void renameRefusesABadOrUsedName() {
        saveErrorsAndWarnings();
        AlertDialog rename = rename(openList());

        // A name isValidName refuses and a name already stored put different errors on the field.
        assertEquals("This name cannot be used", enter(rename, "a/b").getError().toString());
        assertEquals("A filter with this name exists already", enter(rename, "Warnings").getError().toString());
        // Neither attempt closes the dialog or changes the store.
        assertTrue(rename.isShowing());
        assertEquals(2, FilterStore.loadAll().size());
    }
}
