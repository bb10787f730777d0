/*
 * Merges two AppSuggestions into one list item. Search matches if either app does, and title and
 * subtitle join both with " / ". Key and identifier return the key passed in, not either app's.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Two installed apps that share one uid, listed as one app under their own key: the title names
 * both, the icon is the first one's.
 */
public final class AppPair implements SearchSuggestion {
    public final AppSuggestion first;
    public final AppSuggestion second;
    public final String key;

    public AppPair(AppSuggestion first, AppSuggestion second, String key) {
        this.first = first;
        this.second = second;
        this.key = key;
    }

    @Override
    public boolean matches(CharSequence constraint) {
        return first.matches(constraint) || second.matches(constraint);
    }

    @Override
    public String getTitle() {
        // For example, titles Foo and Bar give "Foo / Bar"; a null title shows as "null" through
        // string joining.
        return first.getTitle() + " / " + second.getTitle();
    }

    @Override
    public Drawable getIcon(Context context) {
        return first.getIcon(context);
    }

    @Override
    public String getSubtitle() {
        return first.getSubtitle() + " / " + second.getSubtitle();
    }

    @Override
    public String getKey() {
        return key;
    }

    /** The key, by which a list of apps keeps the ticked ones. */
    @Override
    public String getIdentifier() {
        return key;
    }
}
