package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values. Equal when both values are equal.
 */
public final class Pair2<A, B> extends fz<A, B> implements Serializable {

    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2<?, ?> other = (Pair2<?, ?>) obj;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public final int hashCode() {
        return 31 * Objects.hashCode(first) + Objects.hashCode(second);
    }
}
