/*
 * getValue gives a fixed int of the implementing function object.
 */
package unnamed;

/**
 * A function object that carries a fixed number, such as its arity, as its value.
 */
public interface Identified<R> {
    int getValue();
}
