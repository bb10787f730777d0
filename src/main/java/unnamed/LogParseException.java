/*
 * A checked exception that carries only a message; LogLineSink wraps it in LogReadException.
 */
package unnamed;

/**
 * A log format or a log line did not parse.
 */
public final class LogParseException extends Exception {

    public LogParseException(String message) {
        super(message);
    }
}
