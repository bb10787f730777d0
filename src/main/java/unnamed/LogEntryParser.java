/*
 * Checks a log line template once in the constructor and then parses raw lines against it. The
 * template must hold date and message placeholders, and the constructor notes which optional ones
 * it also holds. Each placeholder is a Logger.text prefix, a field id and '>'. parse() reads only
 * the groups the flags mark as present and assembles a LogEntry.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressLint({"SimpleDateFormat"})
public class LogEntryParser {

    public final LogLine line;

    public final SimpleDateFormat timeFormat;

    public final LogFormat format;

    public final boolean hasPid;

    public final boolean hasTid;

    public final boolean hasTag;

    public final boolean hasPriority;

    public final boolean hasMessage;

    public LogEntryParser(LogLine line, SimpleDateFormat timeFormat, LogFormat clearDialogBinding) {
        try {
            Logger.text(-217166412717429L);
            Logger.text(-217269491932533L);
            Logger.text(-217342506376565L);
            this.line = line;
            this.timeFormat = timeFormat;
            this.format = clearDialogBinding;
            // A template lacking either the date or the message placeholder is rejected here with
            // a LogParseException that quotes the template text.
            String text = Logger.text(-217398340951413L) + LogFields.DATE.id + '>';
            String lineText = line.text;
            if (!RefNames.contains(lineText, text, false) || !RefNames.contains(lineText, Logger.text(-217415520820597L) + LogFields.MESSAGE.id + '>', false)) {
                throw new LogParseException(Logger.text(-217363981213045L) + lineText);
            }
            this.hasPid = RefNames.contains(lineText, Logger.text(-216011066514805L) + LogFields.PID.id + '>', false);
            this.hasTid = RefNames.contains(lineText, Logger.text(-215547210046837L) + LogFields.TID.id + '>', false);
            this.hasTag = RefNames.contains(lineText, Logger.text(-215564389916021L) + LogFields.TAG.id + '>', false);
            this.hasPriority = RefNames.contains(lineText, Logger.text(-215512850308469L) + LogFields.PRIORITY.id + '>', false);
            this.hasMessage = RefNames.contains(lineText, Logger.text(-215530030177653L) + LogFields.SOURCE.id + '>', false);
        } catch (Throwable thrown) {
            // Written as a throw of the helper's result so the compiler treats the catch block as
            // ending abruptly, which keeps every final field definitely assigned.
            throw rethrow(thrown);
        }
    }

    public final LogEntry parse(String text, CachingLookup cachingLookup) throws LogParseException {
        Logger.text(-215749073509749L);
        LogMatcher logMatcher = new LogMatcher(this.line, text);
        SearchSuggestion searchSuggestion = null;
        // matches() needs the whole line to fit the template. A line that does not match yields
        // null rather than an exception, so callers can skip it.
        if (!logMatcher.matcher.matches()) {
            return null;
        }
        String group = logMatcher.group(LogFields.DATE.id);
        if (group == null) {
            group = Logger.text(-215779138280821L);
        }
        ParsePosition parsePosition = new ParsePosition(0);
        // With a ParsePosition this overload returns null on failure instead of throwing. A
        // missing date group is first replaced by a fixed fallback string.
        Date parse = this.timeFormat.parse(group, parsePosition);
        String messageGroup = logMatcher.group(LogFields.MESSAGE.id);
        // Only the date and the message are required. A matching line with an unparseable date or
        // no message group raises LogParseException.
        if (parse == null || messageGroup == null) {
            throw new LogParseException(Logger.text(-215774843313525L));
        }
        BufferEntry byTag;
        if (this.hasPriority) {
            String tagGroup = logMatcher.group(LogFields.PRIORITY.id);
            String tag = tagGroup != null ? RefNames.trim(tagGroup).toString() : null;
            // The PRIORITY group picks a BufferEntry by name. A name absent from the map leaves
            // the entry null.
            byTag = BufferEntry.entriesByName.get(tag);
        } else {
            byTag = null;
        }
        String priority = null;
        if (this.hasTag) {
            String priorityGroup = logMatcher.group(LogFields.TAG.id);
            if (priorityGroup != null) {
                priority = RefNames.trim(priorityGroup).toString();
            }
            // The TAG group is dropped when it equals either the same fixed marker the source
            // check uses or the format's priority value.
            if (Intrinsics.areEqual(priority, Logger.text(-216492102851957L)) || Intrinsics.areEqual(priority, this.format.priority)) {
                priority = null;
            }
        } else {
            priority = null;
        }
        String message = RefNames.trimEnd(messageGroup).toString();
        Integer pid = null;
        if (this.hasPid) {
            String pidGroup = logMatcher.group(LogFields.PID.id);
            if (pidGroup != null) {
                String pidText = RefNames.trim(pidGroup).toString();
                if (pidText != null) {
                    // toIntOrNull gives null for non-numeric or out-of-range text, so a bad PID
                    // never aborts the parse. The TID group below is handled the same way.
                    pid = StringsKt.toIntOrNull(pidText);
                }
            }
        }
        Integer tid = null;
        if (this.hasTid) {
            String tidGroup = logMatcher.group(LogFields.TID.id);
            if (tidGroup != null) {
                String tidText = RefNames.trim(tidGroup).toString();
                if (tidText != null) {
                    tid = StringsKt.toIntOrNull(tidText);
                }
            }
        }
        if (this.hasMessage && cachingLookup != null) {
            String sourceGroup = logMatcher.group(LogFields.SOURCE.id);
            String source = null;
            if (sourceGroup != null) {
                source = RefNames.trim(sourceGroup).toString();
            }
            String defaultSource = this.format.source;
            // Without a lookup the source is ignored. Otherwise a source equal to the marker or to
            // the format's default is passed to getOrCreate as null.
            searchSuggestion = cachingLookup.getOrCreate(!Intrinsics.areEqual(source, Logger.text(-216492102851957L)) && !Intrinsics.areEqual(source, defaultSource) ? source : null);
        }
        return new LogEntry(parse, byTag, priority, message, pid, tid, searchSuggestion);
    }

    // Throws the checked LogParseException from the constructor without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
