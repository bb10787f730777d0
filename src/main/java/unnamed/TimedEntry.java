package unnamed;

import java.util.Date;

/**
 * Something that happened at a time.
 */
public class TimedEntry {
    public final Date date;

    public TimedEntry(Date date) {
        this.date = date;
    }
}
