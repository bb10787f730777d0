/*
 * Picks the theme pair from the stored light or dark setting and makes dropdown fields pick-only.
 * setupDropdown and prepareDropdown only call prepare.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.AutoCompleteTextView;

import androidx.preference.PreferenceManager;

import com.pridatia.logcat.reader.R;

/**
 * Helpers for the screens' themes and dropdown fields.
 */
public final class DropdownUtils {
    /**
     * The stored theme's style with an action bar and without one: the night key's in night mode,
     * else the default key's.
     */
    public static ThemeResIds resolveThemeIds(Context context) {
        // Night mode is read from the current configuration, so the result follows the system
        // setting at the time of the call.
        boolean night = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Each mode has its own preference key. When the key is unset, night mode defaults to dark
        // and day mode to light.
        String theme = PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(night ? R.string.theme_night_k : R.string.theme_default_k), night ? "dark" : "light");
        // Any stored value other than dark gives the light styles; for example, a day setting of
        // dark gives AppTheme_Dark.
        return "dark".equals(theme) ? new ThemeResIds(R.style.AppTheme_Dark, R.style.AppTheme_Dark_NoActionBar)
                : new ThemeResIds(R.style.AppTheme, R.style.AppTheme_NoActionBar);
    }

    /**
     * Makes a dropdown field pick-only: its text comes from the list, never from typing.
     */
    public static void prepare(AutoCompleteTextView field) {
        field.setKeyListener(null);
    }

    public static void setupDropdown(AutoCompleteTextView field) {
        prepare(field);
    }

    public static void prepareDropdown(AutoCompleteTextView field) {
        prepare(field);
    }
}
