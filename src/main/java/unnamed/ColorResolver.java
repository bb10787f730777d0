/*
 * Thin wrappers over the AndroidX compat lookups, which work on every API level. The Resources
 * overloads take an explicit theme; the Context overload uses that context's theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Resolves colour resources against a theme.
 */
public final class ColorResolver {
    public static int resolveColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return resolveColor(resources, id, theme);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
