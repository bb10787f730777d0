/*
 * Opens other screens through the main screen's menu. open picks the item, keeps the intent it
 * started and moves MainActivity to stopped. openSettings builds Settings from that intent,
 * starting the main screen first when none is given. about takes the first fragment Settings
 * holds.
 */
package com.pridatia.logcat.reader.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.settings.Settings;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AboutFragment;

/**
 * Steps the tests of the other screens share: the user picks an item of the main screen's "more"
 * menu.
 */
public final class Screens {
    /**
     * Picks the menu item and returns the intent of the activity it started; the main screen then
     * stops under the new one, as on a phone.
     */
    public static Intent open(ActivityController<MainActivity> main, int itemId) {
        Device.menu(Device.mainFragment(main.get()), itemId);
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        // The main screen is paused and stopped only after its intent is taken, as when a new
        // activity covers it; the idle runs what the stop posted.
        main.pause().stop();
        ShadowLooper.idleMainLooper();
        return started;
    }

    /**
     * Opens Settings from the main screen's menu, as the user does.
     */
    public static ActivityController<Settings> openSettings(ActivityController<MainActivity> main) {
        return Robolectric.buildActivity(Settings.class, open(main, R.id.mSettings)).setup();
    }

    public static ActivityController<Settings> openSettings() {
        return openSettings(Device.startMain());
    }

    public static AboutFragment about(Settings settings) {
        // The About page must be the first fragment the manager holds, or the cast throws
        // ClassCastException.
        return (AboutFragment) settings.getSupportFragmentManager().getFragments().get(0);
    }
}
