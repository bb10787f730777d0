/*
 * Unchecked exception with no message, so code that throws it does not have to declare it.
 */
package unnamed;

/**
 * Thrown when a switch meets a value none of its cases handles.
 */
public class UnhandledCaseException extends RuntimeException {
    public UnhandledCaseException() {
        super();
    }
}
