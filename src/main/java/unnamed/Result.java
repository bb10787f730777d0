package unnamed;

/**
 * The same outcome type as Outcome, under the name some callers use.
 */
public final class Result extends Outcome {
}
