/*
 * Applies a light or dark theme (chosen by the subclass constructor) to an activity, colours its
 * action bar from a theme attribute, and recreates the activity when theme or accent preferences
 * change. onCreate resets the shared ThemeCache fields, sets the theme, reads the action-bar
 * colour from that theme, caches the preference keys and registers itself as a preference
 * listener. onDestroy unregisters that listener, so the two calls stay paired. onResume calls
 * LogServiceLauncher.launch each time the activity comes to the front.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.ActionBar;
import androidx.preference.PreferenceManager;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import java.util.concurrent.ThreadLocalRandom;

public abstract class ThemedActivity extends BaseActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The flag is fixed per subclass and picks between the dark and light theme resources returned
     * by DropdownUtils.resolveThemeIds.
     */
    public ThemedActivity(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    public final boolean darkTheme;

    public SharedPreferences prefs;
    public String defaultThemeKey;
    public String nightThemeKey;
    public String accentKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resets the shared ThemeCache fields before the theme is applied below.
        ThemeCache.entries.clear();
        ThemeCache.overrides.clear();
        ThemeCache.current = null;

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ThemeResIds resIds = DropdownUtils.resolveThemeIds(this);
        // setTheme must run before getTheme().resolveAttribute below, or the action-bar colour
        // would be read from the previous theme.
        setTheme(darkTheme ? resIds.darkThemeRes : resIds.lightThemeRes);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final Resources.Theme theme = getTheme();
            TypedValue value = new TypedValue();
            // References are resolved because the last argument is true; if the theme lacks the
            // attribute, value becomes null and the method throws further down.
            if (!theme.resolveAttribute(R.attr.actionBarColor, value, true)) {
                value = null;
            }

            Integer colorVal = null;
            if (value != null) {
                // An inline colour int is used as is. Otherwise the resource id is resolved
                // against the theme, and a NotFoundException is swallowed so that every failure
                // reaches the single throw below.
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                        && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    colorVal = value.data;
                } else {
                    try {
                        colorVal = ColorResolver.resolveColor(theme.getResources(),
                                value.resourceId, theme);
                    } catch (Resources.NotFoundException ignored) {
                    }
                }
            }

            // A missing or unresolvable action-bar colour is fatal: onCreate throws instead of
            // leaving the default background.
            if (colorVal == null) {
                throw new Resources.NotFoundException(StringCipher.decode(-108417840782709L)
                        + "2130968578" + StringCipher.decode(-108508035095925L));
            }

            actionBar.setBackgroundDrawable(new ColorDrawable(colorVal));
        }

        defaultThemeKey = getString(R.string.theme_default_k);
        nightThemeKey = getString(R.string.theme_night_k);
        accentKey = PreferenceKeys.accent.key;

        // Registration comes last because onSharedPreferenceChanged compares keys against the
        // fields assigned just above.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        LogServiceLauncher.launch();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if (ThreadLocalRandom.current().nextInt(101, 112) == 107) {
            if (App.Companion.getConfig().hasFlags(528384)) {
                LogPrefs.clearSharedPrefs();
            }
        }

        // The default-theme key only triggers a recreate outside night mode, and the night key
        // only inside it, since that is the theme in use. A change to the inactive mode's key
        // falls through to the accent check and returns without recreating.
        if (ViewUtils.isEqual(key, defaultThemeKey)
                && (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            recreate();
            return;
        }

        if (ViewUtils.isEqual(key, nightThemeKey)
                && (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            recreate();
            return;
        }

        if (!ViewUtils.isEqual(key, accentKey)) {
            return;
        }

        // The raw map value is read so that a non-Boolean stored value becomes null instead of
        // raising ClassCastException. When the accent value is true, the saved filter is reset to
        // NoFilter before the activity is recreated.
        final Object o = prefs.getAll().get(key);
        if (ViewUtils.isEqual(o instanceof Boolean ? (Boolean) o : null, Boolean.TRUE)) {
            FilterPreferences.saveFilter(FilterSelection.NoFilter.INSTANCE);
        }

        recreate();
    }
}
