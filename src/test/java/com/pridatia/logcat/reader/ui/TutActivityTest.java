/*
 * Drives the tutorial screen under Robolectric and checks its sharing, helper buttons, link
 * failures and process ending. open() builds TutActivity from the intent the main menu produces,
 * and press() clicks a button and returns whatever activity that click started. Started activities
 * are only recorded by the shadow, not launched, so each test reads them back and compares their
 * action, data and extras. Toasts, dialogs, the clipboard and process kills are also read from
 * Robolectric shadows rather than from a real device.
 */
package com.pridatia.logcat.reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import unnamed.StringDecoder;

/**
 * TutActivity ends the process when it stops unless keepAlive is set; Robolectric's
 * Process.killProcess only records the pid (ShadowProcess.wasKilled), so stopping it here is safe.
 */
@RunWith(RobolectricTestRunner.class)
public class TutActivityTest {
    /**
     * The menu intent is checked to name TutActivity before it is used, so a wrong menu wiring
     * fails here and not in a later assertion; setup() takes the activity through create, start
     * and resume.
     */
    private ActivityController<TutActivity> open() {
        Intent intent = Screens.open(Device.startMain(), R.id.mTut);
        assertEquals(TutActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TutActivity.class, intent).setup();
    }

    /**
     * Returns null when the click starts nothing, as with the copy and video buttons. Each call
     * takes the next recorded started intent, so the intents come back in the order they were
     * started.
     */
    private Intent press(TutActivity tut, int button) {
        tut.findViewById(button).performClick();
        return shadowOf(tut).getNextStartedActivity();
    }

    @Test
    public void mainMenuOpensTutorialAndSendSharesTheStepsWithDeviceDetails() {
        TutActivity tut = open().get();

        // The send button starts a chooser, and the share intent itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = press(tut, R.id.btnSend);

        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The title and body extras are looked up by encoded keys. The body must contain the
        // request paragraph, the device's Android version line and the fourth step.
        assertEquals(tut.getString(R.string.tut_mail_title), share.getStringExtra(StringDecoder.decode(-115912558714229L)));
        String text = share.getStringExtra(StringDecoder.decode(-115959803354485L));
        assertTrue(text.contains(tut.getString(R.string.tut_log_p_req)));
        assertTrue(text.contains(TutActivity.getAndroidVersionInfo()));
        assertTrue(text.contains(tut.getString(R.string.tut_log_p_fourth)));
    }

    @Test
    public void helperButtonsOpenCopyAndExplain() {
        TutActivity tut = open().get();

        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, press(tut, R.id.btnDevSettings).getAction());
        // The ADB guide link ends with the running SDK level, so the expected data string follows
        // whatever SDK Robolectric runs this test on.
        assertEquals(StringDecoder.decode(-110702763384181L) + Build.VERSION.SDK_INT,
                press(tut, R.id.btnAdbGuide).getDataString());

        // Copy starts no activity. Its effect is the adb command, formatted with this package
        // name, placed on the clipboard, followed by the copied toast.
        press(tut, R.id.btnCopy);
        String command = tut.getString(R.string.tut_adb_command, tut.getPackageName());
        assertEquals(command, tut.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals(tut.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        // The video button first shows a hint dialog; only that dialog's positive button starts
        // the link that is checked below.
        press(tut, R.id.btnVideo);
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(tut.getString(R.string.tut_log_p_video_hint),
                ((TextView) hint.findViewById(android.R.id.message)).getText().toString());
        Device.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(StringDecoder.decode(-110445065346421L), shadowOf(tut).getNextStartedActivity().getDataString());
    }

    @Test
    public void stoppingEndsTheProcessUnlessALinkOpened() {
        ActivityController<TutActivity> tut = open();
        press(tut.get(), R.id.btnAdbGuide);
        // A link was opened just before this stop, so this stop must leave the process alive.
        tut.pause().stop();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // The second stop comes with no new link and does kill the process, so opening a link
        // protects only the stop that follows it.
        tut.restart().resume().pause().stop();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void linkWithoutABrowserShowsItsToast() {
        TutActivity tut = open().get();
        // With checkActivities(true), startActivity throws when nothing resolves the intent, which
        // stands in for a device that cannot open the link.
        shadowOf(tut.getApplication()).checkActivities(true);

        press(tut, R.id.btnAdbGuide);

        // The click starts nothing, so the screen's only visible response is the
        // failed_to_open_link toast.
        assertEquals(tut.getString(R.string.failed_to_open_link), ShadowToast.getTextOfLatestToast());
    }
}
