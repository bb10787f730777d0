package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * Something that happened at a time.
 */
public class TimedEntry implements Serializable {
    public final Date date;

    public TimedEntry(Date date) {
        this.date = date;
    }
}
