/*
 * Long-presses rows of the main list through RowMenu and clicks buttons in the ContextMenuFragment
 * that opens. The tests cover selecting one row, a range, all rows and cancelling, expanding and
 * collapsing multi-line rows, and which buttons the menu offers for a given row. selected() reads
 * the adapter's sorted selection and rowText() reads a row's shown message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The row menu a long-press opens selects and expands the main list's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ContextMenuFragmentTest {
    /**
     * Entry i has time 1000·i ms, tag "Ti" and both ids set to i, so time order matches i. For
     * example, entry(3, "c") is at 3000 ms and shows as "T3: c".
     */
    private static LogEntry entry(int i, String message) {
        return Device.entry(1000L * i, BufferEntry.INFO, "T" + i, message, i, i);
    }

    private static List<LogEntry> selected(MainFragment fragment) {
        // The sorted selection is copied into a list so that both its members and its order can be
        // compared.
        return Arrays.asList(fragment.logAdapter.sortedSelected.toArray(new LogEntry[0]));
    }

    private static String rowText(MainFragment fragment, int position) {
        return ((TextView) Device.row(fragment.requireView(), position).findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void rowMenuSelectsOneAllBetweenAndAll() {
        LogEntry a = entry(1, "a"), b = entry(2, "b"), c = entry(3, "c"), d = entry(4, "d");
        MainFragment fragment = RowMenu.start(a, b, c, d);

        // Selecting b through the menu also closes it, which Screen.shown reports as null.
        Device.click(fragment, RowMenu.longPress(fragment, 1).binding.select);
        assertEquals(Arrays.asList(b), selected(fragment));
        assertNull(Screen.shown(fragment.requireActivity(), ContextMenuFragment.class));

        // With b selected, select-all-between on d selects b, c and d, both ends included.
        Device.click(fragment, RowMenu.longPress(fragment, 3).binding.selectAllBetween);
        assertEquals(Arrays.asList(b, c, d), selected(fragment));

        // While a selection exists, the select button on any row reads "Cancel selection", and
        // clicking it clears the whole selection, not only that row.
        ContextMenuFragment menu = RowMenu.longPress(fragment, 0);
        assertEquals("Cancel selection", menu.binding.select.getText().toString());
        Device.click(fragment, menu.binding.select);
        assertEquals(Arrays.asList(), selected(fragment));

        // Select all picks every row, returned in time order.
        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.selectAll);
        assertEquals(Arrays.asList(a, b, c, d), selected(fragment));
    }

    @Test
    public void rowMenuExpandsAndCollapsesOneSelectedAndAll() {
        MainFragment fragment = RowMenu.start(entry(1, "a1\na2"), entry(2, "b1\nb2"), entry(3, "c"), entry(4, "d1\nd2"));

        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.expand);
        // Expanded, the row shows the full message with its newline; collapsed, it shows the first
        // line followed by " …".
        assertEquals("T1: a1\na2", rowText(fragment, 0));
        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.collapse);
        assertEquals("T1: a1 …", rowText(fragment, 0));

        // Rows 0 and 1 become selected. expandSelected then expands only those two, so T4 stays
        // collapsed, and T3 has a single line with nothing to expand.
        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.select);
        Device.click(fragment, RowMenu.longPress(fragment, 1).binding.selectAllBetween);
        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.expandSelected);
        assertEquals(Arrays.asList("T1: a1\na2", "T2: b1\nb2", "T4: d1 …"),
                Arrays.asList(rowText(fragment, 0), rowText(fragment, 1), rowText(fragment, 3)));

        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.collapseSelected);
        assertEquals(Arrays.asList("T1: a1 …", "T2: b1 …"), Arrays.asList(rowText(fragment, 0), rowText(fragment, 1)));

        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.expandSelected);
        // collapseAll, reached from the single-line row 2, collapses every row and empties
        // expandedEntries.
        Device.click(fragment, RowMenu.longPress(fragment, 2).binding.collapseAll);
        assertEquals(Arrays.asList("T1: a1 …", "T2: b1 …"), Arrays.asList(rowText(fragment, 0), rowText(fragment, 1)));
        assertTrue(fragment.logAdapter.expandedEntries.isEmpty());
    }

    @Test
    public void menuOffersOnlyWhatAppliesToTheRowAndCancelChangesNothing() {
        MainFragment fragment = RowMenu.start(entry(1, "one line"), entry(2, "two\nlines"));

        ContextMenuFragment menu = RowMenu.longPress(fragment, 0);
        // On a one-line row with no selection, the menu offers Select, and hides expand, collapse
        // and select-all-between.
        assertEquals("Select", menu.binding.select.getText().toString());
        for (View gone : new View[]{menu.binding.expand, menu.binding.collapse, menu.binding.selectAllBetween}) {
            assertEquals(View.GONE, gone.getVisibility());
        }
        // Cancel closes the menu and selects nothing.
        Device.click(fragment, menu.binding.cancel);
        assertNull(Screen.shown(fragment.requireActivity(), ContextMenuFragment.class));
        assertEquals(Arrays.asList(), selected(fragment));

        menu = RowMenu.longPress(fragment, 1);
        // A collapsed two-line row offers expand but not collapse.
        assertEquals(View.VISIBLE, menu.binding.expand.getVisibility());
        assertEquals(View.GONE, menu.binding.collapse.getVisibility());
    }
}
