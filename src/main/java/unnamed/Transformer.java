/*
 * Converts a FROM value into a RETURN value through apply.
 */
package unnamed;

public interface Transformer<FROM, RETURN> {
    RETURN apply(FROM from);
}
