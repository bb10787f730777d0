/*
 * Immutable pair of two values that may be null, compared by content, so two tuples with equal
 * parts act as the same map or set key.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values, a and b. Equal when both values are equal.
 */
public class Tuple<A, B> implements Serializable {
    public final A a;
    public final B b;

    public Tuple(A a, B b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Tuple)) {
            return false;
        }
        Tuple<?, ?> other = (Tuple<?, ?>) obj;
        return Objects.equals(a, other.a) && Objects.equals(b, other.b);
    }

    @Override
    public int hashCode() {
        // Example: a with hash 1 and b with hash 2 give 31 * 1 + 2 = 33, and a null part counts as
        // 0.
        return 31 * Objects.hashCode(a) + Objects.hashCode(b);
    }
}
