/*
 * Helpers for asking what the screen shows and for putting the app in a known state. The fragment
 * lookups run pending work first, so something a click has just added is found. The depth-first
 * view search also serves dialogShows, which looks for an exact text in the latest dialog. The
 * filter stores live in static fields that outlast a single test, so the reset runs before each
 * start, and startWithUltra also marks the purchase before the activity comes up.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;

import java.util.function.Predicate;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps the saved-filter tests share: the stores emptied, the dialog on top and what it shows.
 */
final class Screen {
    private Screen() {
    }

    /**
     * Empties the saved filters and the default-filter setting, which static fields keep from
     * earlier tests.
     */
    static void noSavedFilters() {
        // commit writes synchronously, so the activity started next sees the cleared stores.
        FilterStore.prefs.edit().clear().commit();
        FilterPreferences.preferences.edit().clear().commit();
    }

    /** The shown fragment of that type, or null. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Idling the main looper first runs posted work, such as showing a dialog, before the
        // lookup.
        ShadowLooper.idleMainLooper();
        return find(activity, type);
    }

    /** The added fragment of that type, or null, without running the main looper. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Pending transactions run first, so a fragment added by a click that has just been
        // handled is listed.
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isAdded skips fragments that are listed but no longer added, so a dismissed dialog
            // reads as null.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The first view in the tree, depth first, that the test accepts. */
    static View first(View root, Predicate<View> test) {
        // The root is tested before its children, so a matching container wins over anything
        // inside it.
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
        // Only the latest dialog is searched, and the text must match exactly, so partial texts do
        // not count.
        return first(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                view -> view instanceof TextView && text.equals(((TextView) view).getText().toString())) != null;
    }

    /**
     * Empties the saved-filter stores, marks Ultra as bought and starts the app at the main
     * screen.
     */
    static ActivityController<MainActivity> startWithUltra() {
        noSavedFilters();
        // The purchase is marked before the activity starts, so the main screen is created with
        // Ultra in effect.
        App.purchases().setBoughtForTest(App.ULTRA);
        return Device.startMain();
    }
}
