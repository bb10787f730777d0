/*
 * Keeps a log line regular expression both as text and compiled, so it is compiled once and reused
 * for every line.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * The pattern of one log line in a known log format. Its text is a regular expression whose named
 * groups carry the fields (the group names are the LogFields ids); the date and message groups are
 * required.
 */
public final class LogLine {
    public final String text;
    public final Pattern pattern;

    public LogLine(String text) {
        this.text = text;
        // An invalid expression throws PatternSyntaxException here, when the format is built.
        this.pattern = Pattern.compile(text);
    }
}
