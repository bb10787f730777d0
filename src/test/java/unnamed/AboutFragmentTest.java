/*
 * Opens Settings before each test and keeps its AboutFragment. click() performs a preference's
 * click and returns the intent the settings activity recorded. The tests check each link's target,
 * the feedback mail's recipient, subject and device details, the failure toast each preference
 * shows when nothing can open it, the changelog dialog, and the purchase prompt for the default
 * filter.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.Screens;
import com.pridatia.logcat.reader.ui.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    private Settings settings;
    private AboutFragment about;

    /**
     * Each test starts from a newly opened settings screen, so the intents recorded in one test
     * never show up in another.
     */
    @Before
    public void openSettings() {
        settings = Screens.openSettings().get();
        about = Screens.about(settings);
    }

    /**
     * Returns null when the preference opens a dialog or starts nothing.
     */
    private Intent click(Preference preference) {
        preference.performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void linkClicksOpenTheirTargets() {
        // The other-apps intent is restricted to one package and carries its target in a query
        // parameter; the expected values are encoded strings.
        Intent store = click(about.otherAppsPref);
        assertEquals(EncodedStrings.decode(-175685618572661L), store.getPackage());
        assertEquals(EncodedStrings.decode(-175303366483317L),
                store.getData().getQueryParameter(EncodedStrings.decode(-174899639557493L)));
        assertEquals(EncodedStrings.decode(-173898912177525L), click(about.twitterPref).getDataString());
        assertEquals(EncodedStrings.decode(-174367063612789L), click(about.githubPref).getDataString());

        // The recipients array must hold only the contact address, and the body must carry the
        // device manufacturer and security patch level.
        Intent mail = click(about.feedbackPref);
        assertArrayEquals(new String[]{settings.getString(R.string.contact_mail)},
                mail.getStringArrayExtra(EncodedStrings.decode(-107507307715957L)));
        assertEquals(settings.getString(R.string.email_subject_text),
                mail.getStringExtra(EncodedStrings.decode(-107631861767541L)));
        String body = mail.getStringExtra(EncodedStrings.decode(-107266789547381L));
        assertTrue(body.contains(Build.MANUFACTURER) && body.contains(Build.VERSION.SECURITY_PATCH));
    }

    @Test
    public void failedLaunchesShowTheirToasts() {
        shadowOf(settings.getApplication()).checkActivities(true);
        // With every start failing, each pair gives an index into prefs and the toast expected for
        // it: general for other apps and share, link for the two links, and mail app for feedback.
        int[][] toasts = {
                {0, R.string.failed_to_open_general}, {1, R.string.failed_to_open_general},
                {2, R.string.failed_to_open_link}, {3, R.string.failed_to_open_link},
                {4, R.string.failed_to_open_mail_app}};
        Preference[] prefs = {about.otherAppsPref, about.sharePref, about.twitterPref, about.githubPref,
                about.feedbackPref};
        for (int[] toast : toasts) {
            click(prefs[toast[0]]);
            // The toast is checked after every click, so each preference's own message is verified
            // and not just the last one.
            assertEquals(settings.getString(toast[1]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void changelogShowsTheChangelog() {
        // The changelog opens a dialog, not an activity, so click() returns null here.
        click(about.changelogPref);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.changelog_t), text(dialog, androidx.appcompat.R.id.alertTitle));
        assertTrue(text(dialog, android.R.id.message).startsWith("1.0\nFirst release"));
    }

    @Test
    public void defaultFilterWithoutUltraOffersUltra() {
        // Without App.ULTRA bought, the default filter shows the ultra_required_d dialog instead
        // of opening.
        click(about.defaultFilterPref);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.ultra_required_d), text(dialog, android.R.id.message));
        // The positive button starts a link whose id parameter names the package asserted below.
        Device.press(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.pridatia.logcat.reader.ultra", store.getData().getQueryParameter("id"));
    }
}
