/*
 * A function of two arguments that combines two values into one result.
 */
package unnamed;

/**
 * Maps two values to a result.
 */
public interface BiTransformer<A, B, R> {
    R apply(A first, B second);
}
