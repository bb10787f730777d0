package unnamed;

/**
 * The value of a call that returns nothing, the same object as Unit.INSTANCE.
 */
public final class NoValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private NoValue() {
    }
}
