/*
 * Drives the filter dialog through its views under Robolectric, the way a finger would. open()
 * clicks the main screen's filter button and finds the dialog, and tab() selects a tab and returns
 * its page. pick(), tap(), mode() and search() then act on that page, ok() applies the filter and
 * shown() reads the main list. Every step that changes the UI is followed by frames(), which
 * advances the main looper's clock so posted work and layout run before the next lookup. A step
 * must select a tab before it acts on that tab's page.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps on the filter dialog as a user takes them: open it from the main screen, go to a tab,
 * tick rows, pick a mode, type a search, press OK; and what the main list then shows.
 */
final class FilterSteps {
    /**
     * Tab positions in the dialog's TabLayout; tab() uses the same number to index its page array,
     * so positions and pages must stay in the same order.
     */
    static final int LEVELS = 0, APPS = 1, PIDS = 2, TIDS = 3, TIME = 4;

    /** Taps the main screen's filter button and returns the dialog it shows. */
    static FilterDialog open(MainActivity activity) {
        activity.findViewById(R.id.ibFilter).performClick();
        // The click leads to posted work, so the looper must run before the dialog can be found.
        frames();
        return Screen.find(activity, FilterDialog.class);
    }

    /** Lets the main thread run its due work and draw frames (the pager lays its pages out then). */
    static void frames() {
        // Advancing the clock by 100 ms runs every task due within that time, including delayed
        // ones, not just those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps tab i and returns the view of its page. */
    static View tab(FilterDialog dialog, int i) {
        ((TabLayout) dialog.binding.tabLayout).getTabAt(i).select();
        frames();
        // Pages are indexed by tab position: tab(dialog, 2) selects the third tab and returns
        // dialog.levelFilter's view.
        Fragment[] pages = {dialog.sourceFilter, dialog.tagFilter, dialog.levelFilter, dialog.priorityFilter, dialog.dateFilter};
        return pages[i].requireView();
    }

    /**
     * Returns the tab without selecting it or running frames, so reading it changes nothing on
     * screen.
     */
    static TabLayout.Tab tabAt(FilterDialog dialog, int i) {
        return ((TabLayout) dialog.binding.tabLayout).getTabAt(i);
    }

    /** On a list tab: picks the mode (0 off, 1 keep, 2 hide) and ticks the rows that show these texts. */
    static View pick(FilterDialog dialog, int tab, int mode, String... rows) {
        View page = tab(dialog, tab);
        mode(page, mode);
        for (String row : rows) {
            tap(page, row);
        }
        return page;
    }

    /** Taps the view that shows this text, or the tick of the list row that shows it. */
    static void tap(View page, String text) {
        View row = row(page, text);
        View tick = row.findViewById(R.id.checkbox);
        (tick != null ? tick : row).performClick();
        frames();
    }

    /** The list row that shows this text (scrolled to), or the view itself outside a list. */
    static View row(View page, String text) {
        TextView view = find(page, text);
        View list = page.findViewById(R.id.recyclerView);
        // A row below the list's end is scrolled to, as a finger would.
        for (int i = 0; view == null && list != null && i < 10; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            frames();
            view = find(page, text);
        }
        View row = view;
        // Climbs from the text view to the RecyclerView's direct child, which is the row; a view
        // with no list above it climbs until it reaches the page.
        while (row != page && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // Reaching the page means the text was not inside a list, so the text view itself is
        // returned.
        return row != page ? row : view;
    }

    static TextView find(View root, String text) {
        // contentEquals compares characters, so a styled CharSequence matches a plain String of
        // the same text; only a match of the whole text counts.
        return (TextView) Screen.first(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    /**
     * The cast is unchecked: the caller's target type picks V, and a view of another class fails
     * with ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(View page, int id) {
        return (V) page.findViewById(id);
    }

    /** Texts of the list rows a list tab shows now (the ids or app names). */
    static List<String> rows(View page) {
        return Device.texts(page.findViewById(R.id.recyclerView), R.id.tvId);
    }

    /** Picks the filter mode at this position of the tab's dropdown (0 off, 1 keep, 2 hide). */
    static void mode(View page, int position) {
        AutoCompleteTextView field = page.findViewById(R.id.acFilterMode);
        field.showDropDown();
        frames();
        // The modes sit in a popup: once it is open, the latest popup window's ListView is clicked
        // at the position, which needs that row laid out by the frames() above.
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        frames();
    }

    /** Types into a list tab's search field and waits for the list to follow. */
    static void search(FilterDialog dialog, View page, String text) throws Exception {
        ((TextView) page.findViewById(R.id.etSearch)).setText(text);
        // An empty task is submitted to each list tab's executor and awaited, whichever page was
        // typed into; for an executor that runs tasks in order, the search work it took earlier
        // has then finished.
        for (SearchFilterFragment tab : new SearchFilterFragment[]{dialog.tagFilter, dialog.levelFilter, dialog.priorityFilter}) {
            ((ItemSelectionList<?, ?, ?>) tab.getState()).executor.submit(() -> { }).get();
        }
        frames();
    }

    static void ok(FilterDialog dialog, MainFragment main) {
        // Clicking OK applies the filter; Device.settle then waits on the main fragment before its
        // list is read.
        dialog.binding.btnOk.performClick();
        Device.settle(main);
    }

    /** Messages of the entries the main list shows. */
    static List<String> shown(MainFragment main) {
        List<String> messages = new ArrayList<>();
        // Reads the adapter's entries in their order, so the result compares with the list as it
        // is shown.
        for (LogEntry entry : main.logAdapter.entries) {
            messages.add(entry.message);
        }
        return messages;
    }
}
