/*
 * exceptionOrNull tells results apart only by type: a Failure gives its exception, and anything
 * else, null included, gives null.
 */
package unnamed;

/**
 * The outcome of a call held as a plain Object: any value for success, or a Failure holding what
 * was thrown.
 */
public class Outcome {
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
