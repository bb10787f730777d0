/*
 * Sorts Integer keys ascending; Integer.compare avoids the overflow that subtracting the values
 * could cause.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders Integer keys by value, smallest first.
 */
public final class KeyComparator implements Comparator<Integer> {
    @Override
    public int compare(Integer a, Integer b) {
        return Integer.compare(a, b);
    }
}
