/*
 * Opens Settings on top of a running main screen and works on its AboutFragment preferences. The
 * first test checks the version summary, the hidden ad row, the share chooser, and that changes to
 * time format and buffers reach the MainFragment underneath. The second test changes the theme and
 * checks that both activities are rebuilt with a dark theme.
 */
package com.pridatia.logcat.reader.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;

import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.service.LogSource;
import com.pridatia.logcat.reader.ui.Screens;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AboutFragment;
import unnamed.EncodedStrings;
import unnamed.LogBuffer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void mainMenuOpensSettingsWithItsPreferences() {
        // Settings is opened from a live main activity so that the main fragment can be inspected
        // after the preferences change.
        ActivityController<MainActivity> main = Device.startMain();
        Settings settings = Screens.openSettings(main).get();

        assertEquals(settings.getString(R.string.settings), settings.getTitle().toString());
        AboutFragment about = Screens.about(settings);
        assertEquals(EncodedStrings.decode(-172249644735861L),
                about.findPreference(settings.getString(R.string.version_k)).getSummary());
        // The p_ad_k row starts hidden on this screen.
        assertFalse(about.findPreference(settings.getString(R.string.p_ad_k)).isVisible());

        about.sharePref.performClick();

        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.share_text), share.getStringExtra(EncodedStrings.decode(-174019171261813L)));

        // The time format and buffers rows reach the main screen below.
        ListPreference time = about.findPreference(settings.getString(R.string.entry_time_f_k));
        // Entry value 3 is the list entry whose time pattern the adapter reports as HH:mm:ss
        // below.
        time.setValue(time.getEntryValues()[3].toString());
        // Limiting the buffers to "main" makes the fragment's request a FilteredSource whose tags
        // are exactly LogBuffer.MAIN.
        about.<MultiSelectListPreference>findPreference(settings.getString(R.string.log_buffers_k)).setValues(Collections.singleton("main"));
        // Both changes are read from the main fragment while Settings is still open, so they apply
        // without going back to it.
        MainFragment fragment = Device.mainFragment(main.get());
        assertEquals("HH:mm:ss", fragment.logAdapter.timeFormat.toPattern());
        assertEquals(Collections.singleton(LogBuffer.MAIN), ((LogSource.FilteredSource) fragment.currentRequest.source).tags);
    }

    @Test
    public void themeChangeRecreatesTheScreens() {
        ActivityController<MainActivity> main = Device.startMain();
        MainActivity mainBefore = main.get();
        ActivityController<Settings> settings = Screens.openSettings(main);
        Settings before = settings.get();
        // Idling here shows that opening Settings alone does not rebuild either activity, so the
        // later assertNotSame checks can only come from the theme change.
        ShadowLooper.idleMainLooper();
        assertSame(before, settings.get());
        assertSame(mainBefore, main.get());
        ListPreference theme = Screens.about(before).findPreference(before.getString(R.string.theme_default_k));

        // After "dark" and an idle, both controllers hold new instances, and isLightTheme resolves
        // to 0, meaning false, in each.
        theme.setValue("dark");
        ShadowLooper.idleMainLooper();

        assertNotSame(before, settings.get());
        assertNotSame(mainBefore, main.get());
        TypedValue light = new TypedValue();
        settings.get().getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
        main.get().getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
    }
}
