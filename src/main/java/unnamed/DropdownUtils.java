package unnamed;

import android.content.Context;
import android.widget.AutoCompleteTextView;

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
