/*
 * Passes both values to Tuple and also keeps them in public final fields, so code typed to the
 * subclass can read them without going through Tuple.
 */
package unnamed;

/**
 * A Tuple whose two values can also be read by the names first and second. Equal when both values
 * are equal.
 */
public final class NamedTuple<A, B> extends Tuple<A, B> {

    public final A first;
    public final B second;

    public NamedTuple(A first, B second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
