/*
 * Reads a Serializable array stored under a key and keeps only the elements of the wanted type, as
 * a typed array.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed arrays from a Bundle; elements of another type are left out.
 */
public final class BundleUtils {
    public static EntryFilter[] getEntryFilters(Bundle bundle, String key) {
        return elements(bundle, key, EntryFilter.class).toArray(new EntryFilter[0]);
    }

    public static Integer[] getIntegers(Bundle bundle, String key) {
        return elements(bundle, key, Integer.class).toArray(new Integer[0]);
    }

    private static <T> ArrayList<T> elements(Bundle bundle, String key, Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        // A missing key, or a value that is not an object array (such as an int[]), yields an
        // empty result rather than an error.
        Serializable value = bundle.getSerializable(key);
        if (value instanceof Object[]) {
            for (Object element : (Object[]) value) {
                // Null elements fail isInstance and are dropped. For example, {1, "x", null, 2}
                // read as Integers gives [1, 2].
                if (type.isInstance(element)) {
                    found.add(type.cast(element));
                }
            }
        }
        return found;
    }
}
