/*
 * Checks the save-filter dialog that the main menu opens once Ultra is bought. Before each test,
 * Screen.startWithUltra empties the filter stores and starts the main screen. filterAlphaBeta then
 * builds a filter with one pinned quick filter and a live search for "beta". openSave opens the
 * dialog, and the results are read back from FilterStore and the fragment's view model. One test
 * checks the offered name and what is stored when a part is unticked; the other walks through each
 * refusal in turn on a single open dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's "save filter" with Ultra bought: the name offered, the ticked parts
 * stored, and what is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveFilterDialogTest {
    private MainActivity activity;
    private MainFragment fragment;

    @Before
    public void startWithUltra() {
        // startWithUltra empties stores that static fields keep from earlier tests, so loadAll
        // counts only what this test saves.
        activity = Screen.startWithUltra().get();
        fragment = Device.mainFragment(activity);
    }

    /** The user pins "alpha" as a quick filter, then searches for "beta". */
    private void filterAlphaBeta() {
        View root = fragment.requireView();
        Device.type(fragment, fragment.binding.etSearch, "alpha");
        // The pinned "alpha" is what later shows up as the single entry of current.tagFilters.
        root.findViewById(R.id.ibAdd).performClick();
        Device.type(fragment, fragment.binding.etSearch, "beta");
    }

    private SaveFilterDialog openSave() {
        Device.menu(fragment, R.id.mSaveFilter);
        // Returns null if the menu refused to open the dialog.
        return Screen.shown(activity, SaveFilterDialog.class);
    }

    @Test
    public void savesTheTickedPartsUnderAFreeName() {
        // "New filter" is taken before the dialog opens, so the dialog must offer a different name
        // that still starts with it.
        FilterStore.saveFilter(new LogFilter("x", AppFilter.INCLUDE, new NamedTuple[0], null, new String[0],
                Defaults.DISABLED, new Integer[0], Defaults.DISABLED, new Integer[0], Defaults.DISABLED, 0L,
                Long.MAX_VALUE), "New filter");
        filterAlphaBeta();

        SaveFilterDialog dialog = openSave();
        View view = dialog.requireView();
        String name = ((TextView) view.findViewById(R.id.tiFilterName)).getText().toString();
        assertTrue(name, name.startsWith("New filter"));
        assertNotEquals("New filter", name);
        ((CheckBox) view.findViewById(R.id.cbQuickFilter)).setChecked(false);
        Device.click(fragment, view.findViewById(R.id.btn_ok));

        assertTrue(ShadowToast.showedToast("Filter saved"));
        assertFalse(dialog.isAdded());
        // current is the live filter and saved is the copy stored under the offered name, so the
        // two can be compared part by part.
        LogFilter current = fragment.viewModel.currentFilter();
        LogFilter saved = FilterStore.loadAll().get(name);
        assertEquals(1, current.tagFilters.length);
        assertEquals(0, saved.tagFilters.length);
        // The parts that were kept match the live filter.
        assertEquals(current.name, saved.name);
        assertEquals(current.level, saved.level);
    }

    @Test
    public void refusesAnEmptyFilterAndABadOrUsedName() {
        // With no filter active, the menu shows a toast and no dialog opens.
        Device.menu(fragment, R.id.mSaveFilter);
        assertTrue(ShadowToast.showedToast("No filter is active"));
        assertNull(Screen.shown(activity, SaveFilterDialog.class));

        filterAlphaBeta();
        SaveFilterDialog dialog = openSave();
        View view = dialog.requireView();
        TextView nameField = view.findViewById(R.id.tiFilterName);
        // A name with a slash is refused with an error on the field, and the same dialog is used
        // for the next attempts.
        Device.type(fragment, nameField, "a/b");
        Device.click(fragment, view.findViewById(R.id.btn_ok));
        assertEquals("This name cannot be used", nameField.getError().toString());

        // Storing the current filter as "Mine" directly makes that name taken, so typing it again
        // raises the duplicate error.
        FilterStore.saveFilter(fragment.viewModel.currentFilter(), "Mine");
        Device.type(fragment, nameField, "Mine");
        Device.click(fragment, view.findViewById(R.id.btn_ok));
        assertEquals("A filter with this name exists already", nameField.getError().toString());

        ((CheckBox) view.findViewById(R.id.cbQuickFilter)).setChecked(false);
        ((CheckBox) view.findViewById(R.id.cbLiveFilter)).setChecked(false);
        Device.type(fragment, nameField, "Other");
        Device.click(fragment, view.findViewById(R.id.btn_ok));
        assertTrue(ShadowToast.showedToast("Nothing to save: the chosen parts are empty"));
        assertFalse(dialog.isAdded());
        // Only "Mine", stored by the test itself, remains, so neither refused name nor the empty
        // save wrote anything.
        assertEquals(1, FilterStore.loadAll().size());
    }
}
