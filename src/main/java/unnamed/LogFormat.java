/*
 * Groups a compiled line pattern with the extra texts needed to read one log format; every field
 * is set once in the constructor.
 */
package unnamed;

/**
 * A log format that LogLineSink knows: the pattern of its lines, the date pattern of their date
 * group, and the texts the format writes in place of a missing priority or source (null when it
 * writes none).
 */
public final class LogFormat {
    public final LogLine line;
    public final String datePattern;
    /**
     * priority and source are null when the format writes no such text, so readers must check
     * before using them.
     */
    public final String priority;
    public final String source;

    public LogFormat(LogLine line, String datePattern, String priority, String source) {
        this.line = line;
        this.datePattern = datePattern;
        this.priority = priority;
        this.source = source;
    }
}
