/*
 * Compares names with String.compareTo, so ordering is case-sensitive and a null name throws.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders saved filters by their key, the name they are stored under.
 */
public final class ByKeyComparator<T extends FilterSelection.SavedFilter> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return a.name.compareTo(b.name);
    }
}
