/*
 * Stateless static helpers. The view lookups all forward to ObjectUtils.findChildViewById, and the
 * equality helpers are aliases of Objects.equals, so they accept nulls and count two nulls as
 * equal. The rest are one-line adaptations: char comparison that can ignore case, the last index
 * of a list, appending a transformed element, reading an object's runtime class, passing a name
 * through, and rounding a pixel length.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.Objects;

/**
 * View lookups and small equality, text and reflection helpers used across the screens.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * View-binding lookup of id among rootView's children; null when absent.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ObjectUtils.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ObjectUtils.findChildViewById(rootView, id);
    }

    /**
     * Accepts nulls: areEqual(null, null) is true and areEqual(null, x) is false for a non-null x.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Uses equals, so two distinct views count as unequal unless their class overrides equals.
     */
    public static boolean isSameView(View a, View b) {
        return Objects.equals(a, b);
    }

    /**
     * True when a reflective call's result equals the expected value, for example a status code
     * compared with 0.
     */
    public static boolean asBoolean(Object result, Object expected) {
        return Objects.equals(result, expected);
    }

    /**
     * True when the characters are equal, or, with ignoreCase, equal in upper or in lower case.
     */
    public static boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Example: 'a' and 'A' with ignoreCase match at the upper-case step, while without
        // ignoreCase they return false above; the lower-case step is a second chance for
        // characters whose upper-case forms differ.
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }

    public static int lastIndex(List<?> list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    /**
     * Appends element to builder as the text that transform makes of it.
     */
    public static void appendElement(StringBuilder builder, Object element, Transformer transform) {
        // The transform's result is cast to CharSequence, so it must return text or null, and a
        // null result appends the four characters null.
        builder.append((CharSequence) transform.apply(element));
    }

    /**
     * Runtime class of the object.
     */
    public static Class<?> classOf(Object object) {
        // Throws NullPointerException when object is null.
        return object.getClass();
    }

    /**
     * The member name to look up, used as given.
     */
    public static String resolveName(String name) {
        return name;
    }

    /**
     * A pixel length in floating point rounded to whole pixels.
     */
    public static int toPx(float px) {
        // Math.round rounds halves upward: 2.5f gives 3 and -2.5f gives -2.
        return Math.round(px);
    }
}
