package unnamed;

import android.content.Context;

import com.pridatia.logcat.reader.R;

/**
 * Helpers for the screens' themes and dropdown fields.
 */
public final class DropdownUtils {
    /**
     * The dark-action-bar theme and the theme without an action bar.
     */
    public static ThemeResIds resolveThemeIds(Context context) {
        return new ThemeResIds(R.style.AppTheme, R.style.AppTheme_NoActionBar);
    }
}
