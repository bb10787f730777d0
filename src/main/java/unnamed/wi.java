package unnamed;

/**
 * Base of a function object; arity is its number of arguments.
 */
public abstract class wi {
    public final int arity;

    public wi(int arity) {
        this.arity = arity;
    }
}
