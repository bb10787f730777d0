/*
 * Opens Settings from the main screen, finds the licenses entry on the About page by its title and
 * clicks it. It then sets up the LicenseViewer that was started and checks its title, the page its
 * WebView loaded, and that the up arrow finishes it. titled searches the preference tree depth
 * first and returns the first match or null.
 */
package com.pridatia.logcat.reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class LicenseViewerTest {
    /** The settings entry titled with the given text. */
    private static Preference titled(PreferenceGroup group, String title) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            // Groups are searched but never matched themselves. contentEquals compares a possibly
            // styled title by its characters only, and a null title throws NullPointerException.
            Preference found = preference instanceof PreferenceGroup
                    ? titled((PreferenceGroup) preference, title)
                    : title.contentEquals(preference.getTitle()) ? preference : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void opensFromSettingsAndUpArrowClosesIt() {
        Settings settings = Screens.openSettings().get();
        // A missing entry makes titled return null, and this call throws NullPointerException.
        titled(Screens.about(settings).getPreferenceScreen(), settings.getString(R.string.licenses)).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();

        LicenseViewer viewer = Robolectric.buildActivity(LicenseViewer.class, intent).setup().get();

        assertEquals(viewer.getString(R.string.licenses), viewer.getTitle().toString());
        // The WebView must be the first child of the content frame, so the viewer's content view
        // has to be that WebView itself.
        WebView page = (WebView) ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(StringDecoder.decode(-140904973409653L), shadowOf(page).getLastLoadedUrl());
        // android.R.id.home is the up arrow, and clickMenuItem returns true when the activity
        // handled it.
        assertTrue(shadowOf(viewer).clickMenuItem(android.R.id.home));
        assertTrue(viewer.isFinishing());
    }
}
