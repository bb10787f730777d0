/*
 * Building it does not run the match, so the caller must call matches or find on matcher first.
 * Until a match succeeds, group throws IllegalStateException, and an unknown group name throws
 * IllegalArgumentException.
 */
package unnamed;

import java.util.regex.Matcher;

/**
 * A line matched against a LogLine pattern, with its groups read by name.
 */
public final class LogMatcher {
    public final LogLine line;
    public final Matcher matcher;

    public LogMatcher(LogLine line, String input) {
        this.line = line;
        this.matcher = line.pattern.matcher(input);
    }

    /** The text of the named group, or null when the group took no part in the match. */
    public final String group(String name) {
        return matcher.group(name);
    }
}
