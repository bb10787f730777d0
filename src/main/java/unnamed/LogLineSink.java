/*
 * Parses a whole log text in one pass. read builds one LogEntryParser per FORMATS entry, settles
 * on the first one that yields an entry, and from then on feeds every line to that parser alone.
 * Lines it rejects go to the latest entry, so messages that span several lines stay together. All
 * parsers share one CachingLookup, and each call builds fresh parsers, so separate reads share no
 * parse state.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Turns the lines of a log text into entries. The format is detected from the first line that one
 * of the known formats matches (lines before it are skipped); each later line either starts a new
 * entry or continues the message of the one before. Text with lines but none in a known format
 * throws MissingSourceException; a format or line that does not parse throws LogReadException with
 * the LogParseException as cause, and so does a failed read.
 */
public final class LogLineSink {

    /** The line pattern of logcat's threadtime output, with or without the year. */
    private static final String THREADTIME = "(?<date>%s)\\s+(?<pid>\\d+)\\s+(?<tid>\\d+)\\s+"
            + "(?<priority>[A-Z])\\s+(?<tag>.*?)\\s*: (?<message>.*)";

    /** The known formats, in the order they are tried. */
    public static final LogFormat[] FORMATS = {
            new LogFormat(new LogLine(String.format(THREADTIME,
                    "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}")), "yyyy-MM-dd HH:mm:ss.SSS", null, null),
            new LogFormat(new LogLine(String.format(THREADTIME,
                    "\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}")), "MM-dd HH:mm:ss.SSS", null, null)
    };

    /**
     * Reads the reader to its end and returns the entries in the order of the text.
     */
    @SuppressLint("SimpleDateFormat")
    public final ArrayList<LogEntry> read(BufferedReader reader) throws MissingSourceException, LogReadException {
        ArrayList<LogEntry> entries = new ArrayList<>();
        // Sources are resolved by name, one suggestion per name.
        CachingLookup lookup = new CachingLookup(null);
        try {
            // Parsers follow FORMATS index for index. Each gets its own SimpleDateFormat in the
            // default locale, because a SimpleDateFormat keeps state while it parses and must not
            // be shared.
            LogEntryParser[] parsers = new LogEntryParser[FORMATS.length];
            for (int i = 0; i < FORMATS.length; i++) {
                LogFormat format = FORMATS[i];
                parsers[i] = new LogEntryParser(format.line, new SimpleDateFormat(format.datePattern), format);
            }
            // Stays null until some line matches, then never changes, so a later line in the other
            // format is treated as a continuation.
            LogEntryParser parser = null;
            boolean anyLine = false;
            String line;
            while ((line = reader.readLine()) != null) {
                anyLine = true;
                LogEntry entry = null;
                if (parser == null) {
                    // The first match in FORMATS order wins: a date with a four-digit year matches
                    // only index 0, and one with only month and day falls through to index 1.
                    for (LogEntryParser candidate : parsers) {
                        entry = candidate.parse(line, lookup);
                        if (entry != null) {
                            parser = candidate;
                            break;
                        }
                    }
                } else {
                    entry = parser.parse(line, lookup);
                }
                if (entry != null) {
                    entries.add(entry);
                } else if (!entries.isEmpty()) {
                    entries.get(entries.size() - 1).appendLine(line);
                }
            }
            // anyLine separates empty text from unknown text: no lines at all returns an empty
            // list, while three lines that match no format throw.
            if (anyLine && parser == null) {
                throw new MissingSourceException();
            }
            return entries;
        } catch (LogParseException e) {
            throw new LogReadException(e);
        } catch (MissingSourceException e) {
            throw e;
        } catch (IOException e) {
            throw new LogReadException(e);
        }
    }
}
