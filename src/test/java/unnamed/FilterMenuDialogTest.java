/*
 * Feeds the main screen with entries built from small numbers, opens the filter menu from a row's
 * menu and clicks one of its hide, keep or time buttons. It then compares the listed entries with
 * what should remain. Each filter call checks that the menu closed, and filters add up, so each
 * step's expected list builds on the one before. Selections made with select and
 * select-all-between decide which entries a button takes. Button labels and the visible time
 * buttons are checked for one and for two chosen entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.Arrays;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The filter menu the row menu opens keeps or hides entries by the chosen entries' values and times.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterMenuDialogTest {
    private static LogEntry entry(int second, BufferEntry level, int pid, int tid, String app, String tag) {
        // The time is the given second times 1000 ms and the message names that second, so entries
        // are listed in the order they were made.
        return RowMenu.appEntry(1000L * second, level, tag, "message " + second, pid, tid, app);
    }

    /** Long-presses the row, opens the filter menu and clicks one of its buttons. */
    private static void filter(MainFragment fragment, int row, Function<FilterMenuBinding, View> button) {
        FilterMenuDialog menu = RowMenu.open(fragment, row, b -> b.filter, FilterMenuDialog.class);
        Device.click(fragment, button.apply(menu.binding));
        assertNull(Screen.shown(fragment.requireActivity(), FilterMenuDialog.class));
    }

    @Test
    public void hideOrKeepOnlyTheChosenEntrysLevelPidTidAppAndTag() {
        // a to k are built so that each hide step removes exactly the first listed entry, and each
        // keep step, taken from j, removes exactly one other.
        LogEntry a = entry(1, BufferEntry.ERROR, 1, 1, "p.a", "A"), b = entry(2, BufferEntry.INFO, 2, 2, "p.b", "B"),
                c = entry(3, BufferEntry.INFO, 3, 3, "p.c", "C"), d = entry(4, BufferEntry.INFO, 3, 4, "p.d", "D"),
                e = entry(5, BufferEntry.WARN, 3, 4, "p.e", "E"), f = entry(6, BufferEntry.INFO, 5, 4, "p.e", "E"),
                g = entry(7, BufferEntry.INFO, 3, 5, "p.e", "E"), h = entry(8, BufferEntry.INFO, 3, 4, "p.h", "E"),
                i = entry(9, BufferEntry.INFO, 3, 4, "p.e", "I"), j = entry(10, BufferEntry.INFO, 3, 4, "p.e", "E"),
                k = entry(11, BufferEntry.INFO, 3, 4, "p.e", "F");
        MainFragment fragment = RowMenu.start(a, b, c, d, e, f, g, h, i, j, k);

        // Row 0 is always the first listed entry. Hiding a's level Error drops a; then b's pid 2
        // drops b, c's tid 3 drops c and d's app p.d drops d.
        filter(fragment, 0, m -> m.btnLevelBlacklist);
        assertEquals(Arrays.asList(b, c, d, e, f, g, h, i, j, k), RowMenu.listed(fragment));
        filter(fragment, 0, m -> m.btnPidBlacklist);
        assertEquals(Arrays.asList(c, d, e, f, g, h, i, j, k), RowMenu.listed(fragment));
        filter(fragment, 0, m -> m.btnTidBlacklist);
        assertEquals(Arrays.asList(d, e, f, g, h, i, j, k), RowMenu.listed(fragment));
        filter(fragment, 0, m -> m.btnAppBlacklist);
        assertEquals(Arrays.asList(e, f, g, h, i, j, k), RowMenu.listed(fragment));
        // Row 6 of e to k is k, whose tag F no other entry has.
        filter(fragment, 6, m -> m.btnTagBlacklist);
        assertEquals(Arrays.asList(e, f, g, h, i, j), RowMenu.listed(fragment));

        // From here the pressed row is always j. Keeping its level Info drops e, pid 3 drops f
        // (pid 5), tid 4 drops g (tid 5), app p.e drops h and tag E drops i.
        filter(fragment, 5, m -> m.btnLevelWhitelist);
        assertEquals(Arrays.asList(f, g, h, i, j), RowMenu.listed(fragment));
        filter(fragment, 4, m -> m.btnPidWhitelist);
        assertEquals(Arrays.asList(g, h, i, j), RowMenu.listed(fragment));
        filter(fragment, 3, m -> m.btnTidWhitelist);
        assertEquals(Arrays.asList(h, i, j), RowMenu.listed(fragment));
        filter(fragment, 2, m -> m.btnAppWhitelist);
        assertEquals(Arrays.asList(i, j), RowMenu.listed(fragment));
        filter(fragment, 1, m -> m.btnTagWhitelist);
        assertEquals(Arrays.asList(j), RowMenu.listed(fragment));
    }

    @Test
    public void cutBeforeAfterAndBetweenTheChosenEntriesTimes() {
        LogEntry[] es = new LogEntry[6];
        for (int i = 0; i < es.length; i++) {
            es[i] = entry(i + 1, BufferEntry.INFO, i, i, "p", "T");
        }
        MainFragment fragment = RowMenu.start(es);

        // Rows 1 to 4 become the chosen entries, and between keeps es[1] to es[4], from the
        // earliest to the latest chosen time.
        Device.click(fragment, RowMenu.longPress(fragment, 1).binding.select);
        Device.click(fragment, RowMenu.longPress(fragment, 4).binding.selectAllBetween);
        filter(fragment, 2, m -> m.btnTimeBetween);
        assertEquals(Arrays.asList(es[1], es[2], es[3], es[4]), RowMenu.listed(fragment));

        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.select);
        // Each time cut then removes one entry at an edge: the before cut drops es[1] and the
        // after cut drops es[4], leaving es[2] and es[3].
        filter(fragment, 1, m -> m.btnTimeBeforeBlacklist);
        assertEquals(Arrays.asList(es[2], es[3], es[4]), RowMenu.listed(fragment));
        filter(fragment, 1, m -> m.btnTimeAfterBlacklist);
        assertEquals(Arrays.asList(es[2], es[3]), RowMenu.listed(fragment));
    }

    @Test
    public void buttonsNameTheChosenValuesAndOfferTheTimeCutsThatFit() {
        MainFragment fragment = RowMenu.start(entry(1, BufferEntry.INFO, 10, 11, "p.a", "A"),
                entry(2, BufferEntry.WARN, 20, 21, "p.b", "B"));

        FilterMenuDialog menu = RowMenu.open(fragment, 0, b -> b.filter, FilterMenuDialog.class);
        // With one chosen entry the labels quote its single values. Only the before and after cuts
        // show; with two chosen entries only between shows.
        assertEquals(Arrays.asList("Show only level 'Info'", "Hide PID '10'", "Show only TID '11'", "Hide app 'p.a'",
                        "Show only tag 'A'"),
                Arrays.asList(menu.binding.btnLevelWhitelist.getText().toString(), menu.binding.btnPidBlacklist.getText().toString(),
                        menu.binding.btnTidWhitelist.getText().toString(), menu.binding.btnAppBlacklist.getText().toString(),
                        menu.binding.btnTagWhitelist.getText().toString()));
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE), Arrays.asList(menu.binding.btnTimeBeforeBlacklist.getVisibility(),
                menu.binding.btnTimeAfterBlacklist.getVisibility(), menu.binding.btnTimeBetween.getVisibility()));
        Device.click(fragment, menu.binding.btnCancel);
        assertNull(Screen.shown(fragment.requireActivity(), FilterMenuDialog.class));

        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.selectAll);
        menu = RowMenu.open(fragment, 0, b -> b.filter, FilterMenuDialog.class);
        String levels = menu.binding.btnLevelBlacklist.getText().toString();
        // With both entries chosen, the level label is plural and quotes both levels, from Info to
        // Warning.
        assertTrue(levels, levels.startsWith("Hide levels 'Info") && levels.endsWith("Warning'"));
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE), Arrays.asList(menu.binding.btnTimeBeforeBlacklist.getVisibility(),
                menu.binding.btnTimeAfterBlacklist.getVisibility(), menu.binding.btnTimeBetween.getVisibility()));
        // Cancel applies nothing, so both entries stay listed.
        Device.click(fragment, menu.binding.btnCancel);
        assertEquals(2, RowMenu.listed(fragment).size());
    }

    @Test
    public void filtersOnOneFieldCombineAndTakeEveryChosenEntry() {
        LogEntry a = entry(1, BufferEntry.ERROR, 1, 1, "p", "A"), b = entry(2, BufferEntry.WARN, 1, 1, "p", "B"),
                c = entry(3, BufferEntry.INFO, 2, 2, "p", "A"), d = entry(4, BufferEntry.INFO, 3, 3, "p", "B"),
                e = entry(5, BufferEntry.INFO, 2, 3, "p", "C"), f = entry(6, BufferEntry.INFO, 4, 4, "p", "A");
        MainFragment fragment = RowMenu.start(a, b, c, d, e, f);

        // Two hides on the same field add up. The first drops a's Error; the second, again on row
        // 0 (now b), drops Warning.
        filter(fragment, 0, m -> m.btnLevelBlacklist);
        filter(fragment, 0, m -> m.btnLevelBlacklist);
        assertEquals(Arrays.asList(c, d, e, f), RowMenu.listed(fragment));

        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.select);
        Device.click(fragment, RowMenu.longPress(fragment, 1).binding.selectAllBetween);
        // c and d are chosen. Keeping their pids 2 and 3 drops f (pid 4), and keeping their tags A
        // and B then drops e (tag C).
        filter(fragment, 0, m -> m.btnPidWhitelist);
        assertEquals(Arrays.asList(c, d, e), RowMenu.listed(fragment));
        filter(fragment, 0, m -> m.btnTagWhitelist);
        assertEquals(Arrays.asList(c, d), RowMenu.listed(fragment));

        // The result shows only d is taken after this tap: hiding pid 3 removes d, while c with
        // pid 2 remains.
        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.select);
        filter(fragment, 1, m -> m.btnPidBlacklist);
        assertEquals(Arrays.asList(c), RowMenu.listed(fragment));

        // Entries without an app count as one value of their own.
        LogEntry g = entry(7, BufferEntry.INFO, 7, 7, "p.g", "G"), h = entry(8, BufferEntry.INFO, 8, 8, "p.h", "H"),
                n = Device.entry(9000, BufferEntry.INFO, "N", "message 9", 9, 9);
        fragment = RowMenu.start(g, h, n);
        // After g's app is hidden, row 1 is n. Keeping n's missing app drops h as well, since p.h
        // is a different value.
        filter(fragment, 0, m -> m.btnAppBlacklist);
        filter(fragment, 1, m -> m.btnAppWhitelist);
        assertEquals(Arrays.asList(n), RowMenu.listed(fragment));

        fragment = RowMenu.start(g, h, n);
        Device.click(fragment, RowMenu.longPress(fragment, 1).binding.select);
        Device.click(fragment, RowMenu.longPress(fragment, 2).binding.selectAllBetween);
        filter(fragment, 1, m -> m.btnAppWhitelist);
        // With h and n both chosen, keeping their apps keeps p.h and the missing app together.
        assertEquals(Arrays.asList(h, n), RowMenu.listed(fragment));
    }
}
