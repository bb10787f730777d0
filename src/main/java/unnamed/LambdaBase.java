/*
 * Passes the arity straight to KeyedItem and adds nothing else.
 */
package unnamed;

/**
 * Base of a function object with a fixed number of parameters, as KeyedItem.
 */
public abstract class LambdaBase<R> extends KeyedItem<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
