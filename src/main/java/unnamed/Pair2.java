package unnamed;

/**
 * Two values. Equal when both values are equal.
 */
public final class Pair2<A, B> extends fz<A, B> {

    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
