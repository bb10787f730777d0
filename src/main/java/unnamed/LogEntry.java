/*
 * Holds one parsed log line, plus any later continuation lines, on top of TimedEntry's date.
 * Everything but message is fixed at construction. appendLine grows the message as more lines of
 * the same entry arrive, and toDisplayString and lineCount read the current message.
 */
package unnamed;

import java.util.Date;
import java.util.StringTokenizer;

/**
 * One log entry: its time, level, pid, uid, app, tag and message lines.
 */
public final class LogEntry extends TimedEntry {
    public final BufferEntry source;
    public final Integer pid;
    public final Integer uid;
    public final SearchSuggestion tagInfo;
    public final String tag;
    /**
     * This field is not final because appendLine replaces it with a longer string on each call.
     */
    public String message;

    public LogEntry(Date date, BufferEntry source, String tag, String message,
                     Integer pid, Integer uid, SearchSuggestion tagInfo) {

        super(date);
        this.source = source;
        this.pid = pid;
        this.uid = uid;
        this.tagInfo = tagInfo;

        // An empty tag becomes null, so toDisplayString shows the message without a ": " prefix.
        if ("".equals(tag)) {
            tag = null;
        }

        this.tag = tag;
        this.message = message;
    }

    public final void appendLine(String line) {
        // Lines join with a newline, so message a plus line b gives a\nb, which lineCount counts
        // as 2.
        this.message += "\n" + line;
    }

    /**
     * Returns a user displayable string.
     */
    public final String toDisplayString() {
        if (tag == null) {
            return this.message;
        }
        // With tag T and message hi, this returns T: hi.
        return this.tag + ": " + this.message;
    }

    /**
     * StringTokenizer skips empty tokens, so blank lines are not counted. For example, "a\n\nb"
     * gives 2 and an empty message gives 0.
     */
    public final int lineCount() {
        return new StringTokenizer(this.message, "\n").countTokens();
    }
}
