/*
 * Wraps an installed app's package name, label and icon as a search suggestion: title and subtitle
 * are the label and the package, key and identifier both the package name.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * An installed app as a suggestion: its package name (the key), its label and its icon. It fits a
 * typed text that its label or package name contains, ignoring case.
 */
public class AppSuggestion implements SearchSuggestion {
    public final String packageName;
    public final String label;
    public final Drawable icon;

    public AppSuggestion(String packageName, String label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public boolean matches(CharSequence constraint) {
        return fits(constraint, label, packageName);
    }

    /** Whether the label or the package name contains the typed text, ignoring case. */
    static boolean fits(CharSequence constraint, String label, String packageName) {
        String text = constraint.toString().toLowerCase(Locale.ROOT);
        return (label != null && label.toLowerCase(Locale.ROOT).contains(text))
                || (packageName != null && packageName.toLowerCase(Locale.ROOT).contains(text));
    }

    @Override
    public String getTitle() {
        return label;
    }

    @Override
    public Drawable getIcon(Context context) {
        return icon;
    }

    @Override
    public String getSubtitle() {
        return packageName;
    }

    @Override
    public String getKey() {
        return packageName;
    }

    /** The package name, by which a list of apps keeps the ticked ones. */
    @Override
    public String getIdentifier() {
        return packageName;
    }
}
