package unnamed;

/**
 * The value of a call that returns nothing: the success case beside Result.Failure.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
