/*
 * Immutable, serializable pair of ints compared by value. equals requires both fields to match,
 * and hashCode XORs them, so equal pairs hash alike while swapped pairs such as (1, 2) and (2, 1)
 * both hash to 3.
 */
package unnamed;

import java.io.Serializable;

public final class IntPair implements Serializable {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || !(other instanceof IntPair)) {
            return false;
        }
        IntPair it = (IntPair) other;
        return this.second == it.second && this.first == it.first;
    }

    @Override
    public final int hashCode() {
        return this.second ^ this.first;
    }
}
