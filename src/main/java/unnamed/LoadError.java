/*
 * Pairs a source with a numeric failure code, and turns the load service's result into that code.
 */
package unnamed;

import com.pridatia.logcat.reader.service.LogPayload;

/**
 * A failed load of a source: 1 too large, 2 unknown format, 3 invalid format, 4 not a document,
 * 5 not readable, 6 no buffer chosen, 7 root denied, 0 anything else.
 */
public final class LoadError {
    public final LogSource source;
    public final int code;

    public LoadError(LogSource source, int code) {
        this.source = source;
        this.code = code;
    }

    /**
     * The code of the service's result.
     */
    public static int codeOf(LogPayload.Result result) {
        // A switch on a null enum would throw NullPointerException, so null maps to 0 first.
        if (result == null) {
            return 0;
        }
        switch (result) {
            case TOO_LARGE:
                return 1;
            case MISSING_SOURCE_ERR:
                return 2;
            case PARSE_ERR:
                return 3;
            case NOT_DOCUMENT:
                return 4;
            case NOT_READABLE:
                return 5;
            case EMPTY:
                return 6;
            case SHELL_ERR:
            // SHELL_ERR and SHELL both give 7, and any value not listed falls to 0.
            case SHELL:
                return 7;
            default:
                return 0;
        }
    }
}
