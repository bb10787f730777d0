package unnamed;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/**
 * Resolves colour resources against a theme.
 */
public final class ColorResolver {
    public static int resolveColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
