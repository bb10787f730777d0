/*
 * Gathers static text helpers; the class cannot be instantiated.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

/**
 * Text helpers for API 24 and above.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * The styled text of an HTML string, parsed in the legacy mode (blocks separated by blank
     * lines).
     */
    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY exists from API 24 on, so callers must not run this below that
        // level.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
