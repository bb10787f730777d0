/*
 * Stores the ad-consent choice as one boolean in a private preferences file, where the presence of
 * the key marks that a choice was made. The static readers depend on the App context existing. The
 * instance keeps a context only to start the consent screen, and a pending flag that storing a
 * choice clears.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.ui.ConsentActivity;

/**
 * Keeps the user's ad consent: personalised, non-personalised, or not yet given. While it is not
 * given, start() opens the consent screen.
 */
public final class ConsentManager {
    public static final String PREFS = "consent";
    public static final String PERSONALIZED = "personalized";

    public final Context context;
    public boolean pending;

    public ConsentManager(Context context) {
        this.context = context;
    }

    public static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Presence decides the result, not the value, so a stored false still counts as resolved.
     */
    public static boolean isResolved() {
        return prefs().contains(PERSONALIZED);
    }

    /**
     * TRUE for personalised ads, FALSE for non-personalised ones, null while no choice is stored.
     */
    public static Boolean personalized() {
        // getBoolean runs only after contains has found the key, so its false default does not
        // decide the result.
        return isResolved() ? prefs().getBoolean(PERSONALIZED, false) : null;
    }

    public void setPersonalized(boolean personalized) {
        prefs().edit().putBoolean(PERSONALIZED, personalized).apply();
        // apply writes to disk in the background, but the readers above see the new value at once.
        pending = false;
    }

    public void start() {
        // NEW_TASK lets a context that is not an activity start the screen, and CLEAR_TASK drops
        // the task's other activities.
        context.startActivity(new Intent(context, ConsentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
