/*
 * Subclass of UnhandledCaseException, so a catch of the parent type also catches this one.
 */
package unnamed;

/**
 * Thrown when a switch over an enum's ordinal meets one it has no case for.
 */
public final class UnknownOrdinalException extends UnhandledCaseException {
    public UnknownOrdinalException() {
        super();
    }
}
