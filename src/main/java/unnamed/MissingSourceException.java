package unnamed;

import java.io.IOException;

/**
 * A log source has nothing the readers know how to read, such as a file in no known log format.
 */
public final class MissingSourceException extends IOException {
}
