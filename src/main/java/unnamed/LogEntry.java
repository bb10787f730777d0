package unnamed;

import java.util.Date;

/**
 * A log entry as the main list counts it: a time and some lines.
 */
public abstract class LogEntry extends TimedEntry {
    protected LogEntry(Date date) {
        super(date);
    }

    public abstract int lineCount();
}
