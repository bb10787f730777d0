package unnamed;

/**
 * The value of a call that returns nothing: the success case beside Outcome.Failure.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
