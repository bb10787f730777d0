/*
 * A checked wrapper whose getCause gives the failure; LogLineSink builds it from a
 * LogParseException or an IOException.
 */
package unnamed;

/**
 * A log source could not be read; the cause says why (a LogParseException when its content did
 * not parse).
 */
public final class LogReadException extends Exception {

    public LogReadException(Throwable cause) {
        super(cause);
    }
}
