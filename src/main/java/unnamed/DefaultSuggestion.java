/*
 * Adds nothing to AppSuggestion; only its type marks a suggestion that was built without a
 * matching app.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A suggestion made from a token alone, for a token that no app is known by.
 */
public final class DefaultSuggestion extends AppSuggestion {
    public DefaultSuggestion(String key, String label, Drawable icon) {
        super(key, label, icon);
    }
}
