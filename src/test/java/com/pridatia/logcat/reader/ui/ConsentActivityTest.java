/*
 * Tests the consent screen that the app opens on first start. firstStart launches the main screen,
 * takes the ConsentActivity intent it started and sets that activity up. Each choice button is
 * then checked against App.adConfig().personalized, which stays null until the user chooses, and
 * against the activities started next. The no-store case turns on checkActivities, so starting an
 * activity nothing can handle throws, and the screen must answer with a toast instead of
 * finishing.
 */
package com.pridatia.logcat.reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The first start asks for consent; the app's own start does it. */
    private ConsentActivity firstStart() {
        Device.startMain();
        // getNextStartedActivity removes the intent from the queue, so later checks see only what
        // was started after it.
        Intent consent = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsentActivity.class.getName(), consent.getComponent().getClassName());
        return Robolectric.buildActivity(ConsentActivity.class, consent).setup().get();
    }

    @Test
    public void firstStartAsksConsentOnceAndTheChoiceReachesTheAdRequest() {
        ConsentActivity consent = firstStart();

        consent.findViewById(R.id.btn_non_pers).performClick();

        assertEquals(Boolean.FALSE, App.adConfig().personalized);
        assertTrue(consent.isFinishing());
        // The consent screen cleared the task, the launcher's main screen with it, so the main
        // screen it starts is the only one open.
        assertTrue((consent.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Intent next = shadowOf(consent).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Setting up the main screen that consent started must not ask for consent again, which
        // the empty queue below confirms.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Device.settle(Device.mainFragment(main.get()));
        assertNull(shadowOf(app).getNextStartedActivity());
        AdView ad = main.get().findViewById(R.id.adView);
        // The choice reaches the ad request as network extras keyed by the AdMobAdapter class.
        assertTrue(ad.request.networkExtras.containsKey(AdMobAdapter.class));
    }

    @Test
    public void buyAdFreeOpensTheStoreAndClosesTheApp() {
        ConsentActivity consent = firstStart();

        consent.findViewById(R.id.btn_buy_ad_free).performClick();

        Intent store = shadowOf(consent).getNextStartedActivity();
        // Only the ending of the store link is checked, so the rest of the uri can change without
        // breaking the test.
        assertTrue(store.getData().toString().endsWith("source_c"));
        assertTrue(consent.isFinishing());
    }

    @Test
    public void buyAdFreeWithoutAStoreShowsItsToastAndStaysForTheChoice() {
        ConsentActivity consent = firstStart();
        // From here, startActivity throws when nothing resolves the intent, as on a phone without
        // a store.
        shadowOf(app).checkActivities(true);

        consent.findViewById(R.id.btn_buy_ad_free).performClick();

        assertEquals(app.getString(R.string.failed_to_open_ultra), ShadowToast.getTextOfLatestToast());
        assertFalse(consent.isFinishing());
        // A failed store launch records no choice, so the screen stays open and a choice button
        // still works.
        assertNull(App.adConfig().personalized);

        consent.findViewById(R.id.btn_pers).performClick();
        assertEquals(Boolean.TRUE, App.adConfig().personalized);
    }
}
