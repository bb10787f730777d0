package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.function.Predicate;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Steps the saved-filter tests share: the main screen's "more" menu, the dialog on top, typing.
 */
final class Screen {
    private Screen() {
    }

    /**
     * Empties the saved filters and the default-filter setting, which static fields keep from
     * earlier tests.
     */
    static void noSavedFilters() {
        FilterStore.prefs.edit().clear().commit();
        FilterPreferences.preferences.edit().clear().commit();
    }

    /** Opens the "more" menu as its button does and picks the item. */
    static void menu(MainFragment fragment, int itemId) {
        fragment.requireView().findViewById(R.id.ibMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    /** The shown fragment of that type, or null. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        ShadowLooper.idleMainLooper();
        return find(activity, type);
    }

    /** The added fragment of that type, or null, without running the main looper. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Lays the list out as the screen would and returns the row at the position. */
    static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    static void click(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first view in the tree, depth first, that the test accepts. */
    static View first(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether some text view of the dialog on top shows the text. */
    static boolean dialogShows(String text) {
        return first(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                view -> view instanceof TextView && text.equals(((TextView) view).getText().toString())) != null;
    }

    /**
     * Empties the saved-filter stores, marks Ultra as bought and starts the app at the main
     * screen.
     */
    static ActivityController<MainActivity> startWithUltra() {
        noSavedFilters();
        App.purchases().setBoughtForTest(App.ULTRA);
        return Device.startMain();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }
}
