/*
 * Three read-only accessors; only the icon needs a Context to load.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * What a PID or TID row shows of the app that the id belongs to: icon, name and subtitle.
 */
public interface RelationInfo {
    Drawable getIcon(Context context);

    String getTitle();

    String getSubtitle();
}
