/*
 * Tests MergeDialog in two ways: FilterMerger.computeChange on its own, for the choices offered
 * for one filter part and the one preselected, and the whole load flow on the main screen. load()
 * opens the saved-filter list and picks its first row. It then sets the quick-filter field to
 * Merge or Replace through its dropdown and confirms. chips() then reads the main screen's
 * quick-filter chips in order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * How a loaded saved filter joins the current one: the choices offered per part, and what Merge
 * and Replace do to the quick filters on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeDialogTest {
    @Test
    public void choicesOfferedFollowBothSidesOfAPart() {
        // Each case passes two modes and two item arrays; computeChange returns the offered
        // policies (null when there is no choice) and the preselected one.
        Object[] ab = {"a", "b"};
        Object[] a = {"a"};
        NamedTuple<ErrorPolicy[], ErrorPolicy> bothOff = MergeDialog.FilterMerger.computeChange(Defaults.DISABLED, Defaults.DISABLED, a, ab);
        NamedTuple<ErrorPolicy[], ErrorPolicy> loadedOff = MergeDialog.FilterMerger.computeChange(Defaults.DISABLED, Defaults.ENABLED, a, ab);
        NamedTuple<ErrorPolicy[], ErrorPolicy> otherMode = MergeDialog.FilterMerger.computeChange(Defaults.OTHER, Defaults.ENABLED, a, ab);
        // a.clone() is a different array with the same items, so items are compared by content,
        // not by identity.
        NamedTuple<ErrorPolicy[], ErrorPolicy> same = MergeDialog.FilterMerger.computeChange(Defaults.ENABLED, Defaults.ENABLED, a, a.clone());
        NamedTuple<ErrorPolicy[], ErrorPolicy> differ = MergeDialog.FilterMerger.computeChange(Defaults.ENABLED, Defaults.ENABLED, a, ab);

        // Both DISABLED: nothing to choose, and IGNORE.
        assertNull(bothOff.first);
        assertEquals(ErrorPolicy.IGNORE, bothOff.second);
        assertArrayEquals(MergeDialog.REPLACE_IGNORE_MODES, loadedOff.first);
        assertEquals(ErrorPolicy.IGNORE, loadedOff.second);
        // DISABLED or OTHER first with ENABLED second both offer only Replace and Ignore, but
        // preselect differently: IGNORE after DISABLED, REPLACE after OTHER.
        assertArrayEquals(MergeDialog.REPLACE_IGNORE_MODES, otherMode.first);
        assertEquals(ErrorPolicy.REPLACE, otherMode.second);
        assertNull(same.first);
        assertEquals(ErrorPolicy.IGNORE, same.second);
        // Both ENABLED with differing items ({a} against {a, b}) offers every mode and preselects
        // MERGE.
        assertArrayEquals(MergeDialog.ALL_MODES, differ.first);
        assertEquals(ErrorPolicy.MERGE, differ.second);
    }

    private static void load(MainActivity activity, MainFragment fragment, String mode) {
        Device.menu(fragment, R.id.mLoadFilter);
        Device.row(Screen.shown(activity, LoadFilterDialog.class).requireView(), 0).performClick();
        MergeDialog merge = Screen.shown(activity, MergeDialog.class);
        AutoCompleteTextView quick = merge.requireView().findViewById(R.id.acQuickFilter);
        // A field that already shows the wanted mode is left alone; otherwise the item with the
        // matching label is selected and performCompletion() commits it as if picked.
        if (!quick.getText().toString().equals(mode)) {
            quick.showDropDown();
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < quick.getAdapter().getCount(); i++) {
                if (((ErrorPolicy) quick.getAdapter().getItem(i)).getLabel(activity).equals(mode)) {
                    quick.setListSelection(i);
                }
            }
            quick.performCompletion();
        }
        // Checks that the field shows the mode before OK is pressed.
        assertEquals(mode, quick.getText().toString());
        Device.click(fragment, merge.requireView().findViewById(R.id.btn_ok));
    }

    private static String chips(MainFragment fragment) {
        StringBuilder texts = new StringBuilder();
        for (String text : Device.texts(fragment.requireView().findViewById(R.id.chipGroup), View.NO_ID)) {
            texts.append(text).append('|');
        }
        return texts.toString();
    }

    @Test
    public void mergeAddsTheLoadedQuickFiltersAndReplaceKeepsOnlyThem() {
        MainActivity activity = Screen.startWithUltra().get();
        FilterStore.saveFilter(new LogFilter(null, null, new NamedTuple[] {new NamedTuple<>("beta", AppFilter.INCLUDE)}, null,
                new String[0], Defaults.DISABLED, new Integer[0], Defaults.DISABLED, new Integer[0],
                Defaults.DISABLED, 0L, Long.MAX_VALUE), "Beta");
        MainFragment fragment = Device.mainFragment(activity);
        View root = fragment.requireView();
        // Typing "alpha" and pressing add makes it the first quick-filter chip.
        Device.type(fragment, fragment.binding.etSearch, "alpha");
        root.findViewById(R.id.ibAdd).performClick();
        Device.settle(fragment);

        // Merge keeps alpha and adds the saved beta; Replace then leaves only beta.
        load(activity, fragment, "Merge");
        assertEquals("alpha|beta|", chips(fragment));
        load(activity, fragment, "Replace");
        assertEquals("beta|", chips(fragment));
    }
}
