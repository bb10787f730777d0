/*
 * Plain holder for a tint color list and a blend mode, each paired with a flag that says whether
 * it is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintInfo {
    public boolean hasTint;
    public boolean hasTintMode;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;
}
