/*
 * Builds each saved line by appending only the parts that are present and allowed. Every part
 * carries its own trailing separator, so no separator is left dangling.
 */
package unnamed;

/**
 * Turns a log entry into the line a saved log file holds, by the settings of the save: the date
 * in the chosen date format (showTime), the process and thread ids (showPid), the app, the level,
 * the tag (showTag) and the message, in the order the copy menu uses, separated by spaces.
 */
public final class LogLineFormat {
    public static final Companion Companion = new Companion();

    public final LogSettings settings;

    public LogLineFormat(LogSettings settings) {
        this.settings = settings;
    }

    public final String format(LogEntry entry) {
        // The date, pid, uid and tag appear only when their setting allows it, while the app and
        // source are written whenever they are present.
        StringBuilder line = new StringBuilder();
        if (settings.showTime && entry.date != null) {
            line.append(settings.filter.dateFormat.format(entry.date)).append(' ');
        }
        if (settings.showPid) {
            if (entry.pid != null) {
                line.append(entry.pid).append(' ');
            }
            if (entry.uid != null) {
                line.append(entry.uid).append(' ');
            }
        }
        // With showTime off, pid 12, no uid, app key com.x, source name E, showTag on, tag T and
        // message hi, the line is 12 com.x E T: hi.
        String app = entry.tagInfo != null ? entry.tagInfo.getKey() : null;
        if (app != null) {
            line.append(app).append(' ');
        }
        if (entry.source != null) {
            line.append(entry.source.sourceName).append(' ');
        }
        if (settings.showTag && entry.tag != null) {
            line.append(entry.tag).append(": ");
        }
        // The message always ends the line, so there is no trailing space.
        line.append(entry.message);
        return line.toString();
    }

    public static final class Companion {
        public final LogLineFormat create(LogSettings settings) {
            return new LogLineFormat(settings);
        }
    }
}
