package unnamed;

import java.io.IOException;

/**
 * A log reader got no output within its wait.
 */
public final class ReaderNotReadyException extends IOException {
}
