/*
 * Each option builds its SimpleDateFormat once with the US locale, so the output does not change
 * with the device language, and it shows its pattern as its suggestion text.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date formats an entry's date can be written in (copy menu, settings); a dropdown shows
 * each by its pattern. A stored choice is its pattern (format.toPattern()).
 */
public enum DateFormatOption implements ClickableSuggestion {
    DEFAULT("MM-dd HH:mm:ss.SSS"),
    FULL("yyyy-MM-dd HH:mm:ss.SSS"),
    TIME("HH:mm:ss.SSS"),
    SHORT_TIME("HH:mm:ss");

    public final SimpleDateFormat format;
    /** The same format as format. */
    public final SimpleDateFormat dateFormat;

    DateFormatOption(String pattern) {
        this.format = new SimpleDateFormat(pattern, Locale.US);
        this.dateFormat = format;
    }

    @Override
    public final String getSuggestionText(Context context) {
        // For example, FULL gives yyyy-MM-dd HH:mm:ss.SSS, which is also the form in which a
        // choice is stored.
        return format.toPattern();
    }
}
