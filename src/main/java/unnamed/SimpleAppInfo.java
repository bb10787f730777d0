/*
 * Passes the package name, label and icon unchanged to AppSuggestion and adds no behavior of its
 * own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An app known only by what the main screen was given, such as a selected package that is not
 * installed.
 */
public final class SimpleAppInfo extends AppSuggestion {
    public SimpleAppInfo(String packageName, String label, Drawable icon) {
        super(packageName, label, icon);
    }
}
