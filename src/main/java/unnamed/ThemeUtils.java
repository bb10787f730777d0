/*
 * Looks up theme attributes for a context. resolveTypedValue gives null when the theme lacks the
 * attribute. The boolean helper falls back on a missing or non-boolean value. getAttrOrThrow turns
 * a missing attribute into an IllegalArgumentException naming the library and the attribute.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils {
  public static TypedValue resolveTypedValue(Context context, int attr) {
    TypedValue tv = new TypedValue();
    boolean resolved = context.getTheme().resolveAttribute(attr, tv, true);
    return resolved ? tv : null;
  }

  public static boolean getBooleanFromAttr(Context context, int attr, boolean fallback) {
    TypedValue value = resolveTypedValue(context, attr);
    // An attribute that resolves to an integer rather than a boolean still returns the fallback.
    return value == null ? fallback : value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : fallback;
  }

  public static TypedValue getAttrOrThrow(int attr, Context context, String library) {
    TypedValue attribute = resolveTypedValue(context, attr);
    if (attribute == null) {
      throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", library, context.getResources().getResourceName(attr)));
    }
    return attribute;
  }
}
