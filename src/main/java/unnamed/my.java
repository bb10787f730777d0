package unnamed;

/**
 * The value of a call that returns nothing: a is Unit.INSTANCE.
 */
public final class my {
    public static final Unit a = Unit.INSTANCE;

    private my() {
    }
}
