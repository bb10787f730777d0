/*
 * Shared steps for the row-menu tests, in the order a test uses them. start brings up the main
 * fragment and feeds it entries shaped like the reader's. A long-press on a fed row then yields
 * its ContextMenuFragment, and open clicks one of that menu's buttons to reach the next dialog.
 * The adapter's list and the clipboard are read back afterwards. open depends on longPress, and
 * longPress needs a row at the position, so entries must be fed first.
 */
package unnamed;

import android.content.ClipboardManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;

/**
 * Steps the row-menu tests share: the main screen with entries fed as LogService sends them,
 * the long-press on a row, and the dialogs it opens.
 */
final class RowMenu {
    private RowMenu() {
    }

    /** Starts the app from the launcher and feeds it these entries. */
    static MainFragment start(LogEntry... entries) {
        MainFragment fragment = Device.mainFragment(Device.startMain().get());
        Device.feed(fragment, entries);
        return fragment;
    }

    /** An entry of an app, as the reader makes it when it knows the app's package. */
    static LogEntry appEntry(long time, BufferEntry level, String tag, String message, int pid, int tid, String pkg) {
        // The package fills both AppSuggestion arguments, and the third is null; a saved line then
        // names the app by its package, as "com.app" in the save tests.
        return new LogEntry(new Date(time), level, tag, message, pid, tid, new AppSuggestion(pkg, pkg, null));
    }

    /** Long-presses the row and returns the menu it opened. */
    static ContextMenuFragment longPress(MainFragment fragment, int position) {
        Device.row(fragment.requireView(), position).performLongClick();
        // Screen.shown idles the main looper before the lookup, so the menu posted by the
        // long-click is committed; the result is null if no menu opened.
        return Screen.shown(fragment.requireActivity(), ContextMenuFragment.class);
    }

    /** Long-presses the row, clicks a button of its menu and returns the dialog that opened. */
    static <T extends Fragment> T open(MainFragment fragment, int position,
                                       Function<ContextMenuBinding, View> button, Class<T> type) {
        // button picks one view from the menu's binding, such as binding.select, so this one
        // helper serves every menu action.
        Device.click(fragment, button.apply(longPress(fragment, position).binding));
        return Screen.shown(fragment.requireActivity(), type);
    }

    /** The entries the list shows. */
    static List<Object> listed(MainFragment fragment) {
        // Arrays.asList wraps the adapter's array without copying it, so the list reads the
        // entries the adapter holds.
        return Arrays.asList((Object[]) fragment.logAdapter.entries);
    }

    /** The text on the clipboard. */
    static String clipboard() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // Reads the first item of the primary clip; if nothing was copied, getPrimaryClip is null
        // and this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
