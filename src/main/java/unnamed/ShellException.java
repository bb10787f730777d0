/*
 * Unchecked, so code can throw it without declaring it; the constructor only passes the cause on
 * to RuntimeException.
 */
package unnamed;

/**
 * The root shell could not be started or did not answer its handshake. The cause is the failure
 * that stopped it, or null when the shell answered something else.
 */
public final class ShellException extends RuntimeException {

    public ShellException(Throwable cause) {
        super(cause);
    }
}
