/*
 * Checks the Ultra dialog opened from the main menu and the "Ultra required" prompt that locked
 * items show. Setup empties the filter stores and turns on Robolectric's activity check, so
 * starting an intent that no activity handles throws, and every store attempt ends in the "Could
 * not open the store" toast. ultraRequired asserts that the latest dialog is showing with its
 * title and both buttons, then returns it so a test can check that it closes. The locked-action
 * test takes one item to the store, cancels another, then marks Ultra as bought and sees that item
 * open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Ultra dialog from the main screen's menu, and the "Ultra required" dialog that
 * each locked action shows until the test's own call marks Ultra as bought. No store app is
 * installed here, so opening the store ends in its toast.
 */
@RunWith(RobolectricTestRunner.class)
public class UltraDialogTest {
    private MainActivity activity;
    private MainFragment fragment;

    @Before
    public void startWithoutStore() {
        Screen.noSavedFilters();
        // Starting an activity that nothing resolves now throws, as it would with no store app
        // installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity = Device.startMain().get();
        fragment = Device.mainFragment(activity);
    }

    @Test
    public void ultraDialogShowsTheLicenceStatusAndTriesTheStore() {
        Device.menu(fragment, R.id.mUltra);
        UltraDialog dialog = Screen.shown(activity, UltraDialog.class);
        View view = dialog.requireView();
        // Without a purchase, the status reads not installed and the hint is hidden.
        assertEquals("Ultra is not installed", ((TextView) view.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.tvHint).getVisibility());

        Device.click(fragment, view.findViewById(R.id.btnGetUltra));
        assertTrue(ShadowToast.showedToast("Could not open the store"));
        // The dialog closes even though the store did not open.
        assertFalse(dialog.isAdded());
    }

    private static AlertDialog ultraRequired() {
        // Only the latest dialog is checked, so this must run straight after the menu click that
        // opens the prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screen.dialogShows("Ultra required"));
        assertTrue(Screen.dialogShows("Get Ultra"));
        assertTrue(Screen.dialogShows("Cancel"));
        return (AlertDialog) dialog;
    }

    @Test
    public void lockedActionsAskForUltraUntilItIsBought() {
        Device.menu(fragment, R.id.mSaveFilter);
        ultraRequired();
        // Get Ultra tries the store and fails, and the save-filter dialog never opens.
        Device.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("Could not open the store"));
        assertNull(Screen.shown(activity, SaveFilterDialog.class));

        Device.menu(fragment, R.id.mLoadFilter);
        AlertDialog refusal = ultraRequired();
        // Cancel closes the prompt without any further step.
        Device.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(refusal.isShowing());

        // Once Ultra is bought, the same item opens its dialog, which reports that there are no
        // saved filters because setup emptied the stores.
        App.purchases().setBoughtForTest(App.ULTRA);
        Device.menu(fragment, R.id.mLoadFilter);
        assertTrue(Screen.dialogShows("No saved filters"));
    }
}
