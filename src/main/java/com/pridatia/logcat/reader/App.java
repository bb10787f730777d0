/*
 * Holds the process-wide state of the log reader: the consent manager, the config flags, the
 * purchases and the license info, all created with the one App object. onCreate publishes that
 * object under four static names and then builds the consent manager and the preference defaults.
 * Every static getter here depends on onCreate having run first; before that, they dereference
 * null. Ad settings are derived from the purchase state and the consent choice on each call and
 * never cached.
 */
package com.pridatia.logcat.reader;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import billing.Purchases;
import licensing.LicenseInfo;
import unnamed.AdConfig;
import unnamed.ConsentManager;

/**
 * The application. Its one instance is reachable under every name the code uses for it.
 */
public final class App extends Application {
    /**
     * The purchase that unlocks Ultra: saved filters, the default filter and no ads.
     */
    public static final int ULTRA = 33408;

    /**
     * Four names for the same object, all set together in onCreate; reading any of them before
     * that gives null.
     */
    public static App instance;
    public static App Companion;
    public static App Global;
    public static App companion;

    public ConsentManager consentManager;
    public final Config config = new Config();
    public final Purchases purchases = new Purchases();
    public final LicenseInfo licenseInfo = new LicenseInfo();

    /**
     * Flags the app sets on itself; hasFlags is true when every bit of the mask is set.
     */
    public static final class Config {
        public int flags;

        public boolean hasFlags(int mask) {
            return (flags & mask) == mask;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = Companion = Global = companion = this;
        consentManager = new ConsentManager(this);
        // With readAgain false, the defaults from the preferences XML are written only the first
        // time, so later launches keep what the user changed.
        androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
    }

    public App get() {
        return this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static ConsentManager getConsentManager() {
        return instance.consentManager;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Purchases purchases() {
        return instance.purchases;
    }

    public static LicenseInfo getLicenseInfo() {
        return instance.licenseInfo;
    }

    public boolean isUnlocked(int feature) {
        return purchases.hasFeature(feature);
    }

    /**
     * Ads show until Ultra is bought; the consent choice decides whether they are personalised.
     */
    public static AdConfig adConfig() {
        // A new AdConfig is made per call, so a purchase made since the last call shows at once:
        // with Ultra owned, enabled is false.
        return new AdConfig(!instance.isUnlocked(ULTRA), ConsentManager.personalized());
    }

    public static AdConfig ads() {
        return adConfig();
    }

    public static Config getConfig() {
        return instance.config;
    }

    /**
     * Records a usage event by its id in the log.
     */
    public void trackEvent(int event) {
        // Only writes a debug log line; nothing is sent or stored.
        Log.d("App", "event " + event);
    }
}
