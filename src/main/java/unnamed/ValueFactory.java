/*
 * Each default forwards to the other, so an implementation must override at least one of them for
 * a call to return.
 */
package unnamed;

/**
 * Makes a value on request. Implementations override either invoke or create; each of the two
 * defaults to the other.
 */
public interface ValueFactory<T> {
    default T invoke() {
        return create();
    }

    default T create() {
        return invoke();
    }
}
