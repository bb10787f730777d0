/*
 * Lets an item's displayed text depend on a Context, such as a string resource.
 */
package unnamed;

import android.content.Context;

/**
 * An item of a dropdown whose text is resolved through a Context.
 */
public interface ClickableSuggestion {
    CharSequence getSuggestionText(Context context);
}
