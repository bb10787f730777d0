/*
 * kind plays no part in compare. For example, ("beta", x) against ("Alpha", y) gives a positive
 * result, so Alpha sorts first; a null name throws NullPointerException.
 */
package unnamed;

import android.util.Pair;

import java.util.Comparator;

/**
 * Orders named pairs (android.util.Pair with a String first) by name, ignoring case; kind 1 is
 * the order of the saved filter list.
 */
public final class PairComparator implements Comparator<Pair<String, ?>> {
    public final int kind;

    public PairComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Pair<String, ?> first, Pair<String, ?> second) {
        return String.CASE_INSENSITIVE_ORDER.compare(first.first, second.first);
    }
}
