/*
 * Runs the log command as a child process, either directly or by writing it into a persistent
 * shell when useRoot is set, and turns its text output into LogEntry objects. readLogs gets a
 * reader from obtainReader, which builds the arguments with buildCommand, then groups each header
 * line matched by linePattern with the lines after it and converts each group with parseEntry.
 * sinceTime is shared state: buildCommand passes it as the start point and readLogs advances it
 * after each batch, so successive calls continue where the last stopped. close releases whichever
 * reader or shell is held.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import com.pridatia.logcat.reader.service.LogPayload;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

/**
 * Reads and parses logcat logs using shell processes.
 */
public final class LogcatReader implements LogReader {

    /** Persistent shell used when {@link #useRoot} is set. */
    public ShellProcess shellProcess;

    /** Cached reader for non-root mode. */
    public BufferedReader cachedReader;
    /**
     * Buffers given to the constructor; an empty array makes readLogs return an empty list without
     * starting any process.
     */
    public final LogBuffer[] filters;
    /**
     * Start argument used when sinceTime is null, e.g. 500 is passed as the string "500".
     */
    public final int tailLines;
    public final boolean follow;
    public final boolean useRoot;
    /**
     * Batch size for countListener: readLogs reports the entry count each time another maxLines
     * entries have been parsed.
     */
    public final int maxLines;
    /**
     * Arguments derived from filters, appended to the end of every command buildCommand produces.
     */
    public final String[] filterArgs;
    /**
     * Formats sinceTime into the command on newer devices, and on legacy devices parses header
     * dates in parseEntry after yearPrefix is prepended.
     */
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat;
    /**
     * Formats sinceTime into the command on legacy devices.
     */
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat legacyDateFormat;
    /**
     * Fixed at construction from the current date plus a dash, and prepended to legacy timestamps
     * before parsing.
     */
    public final String yearPrefix;

    /**
     * Set once to the default configuration and returned unchanged by getBufferConfig.
     */
    public final LogPayload.Result bufferConfig;

    /**
     * Creates a new LogcatReader.
     *
     * @param sinceMillis   Optional timestamp to read logs from (null to start from the last lines).
     * @param buffers       Buffers to filter.
     * @param tailLines     Number of initial lines to read (when no sinceTime).
     * @param follow        If true, continuously stream logs.
     * @param useRoot       If true, run the command through a persistent shell.
     * @param countListener Callback notified each time another batch of entries has been parsed.
     */
    public LogcatReader(Long sinceMillis, LogBuffer[] buffers, int tailLines, boolean follow, boolean useRoot, Transformer<Integer, Unit> countListener) {
        this.filters = buffers;
        this.tailLines = tailLines;
        this.follow = follow;
        this.useRoot = useRoot;
        this.countListener = countListener;
        this.maxLines = 10000;
        // A null sinceMillis leaves sinceTime null, so the first command starts from tailLines
        // instead of a time.
        this.sinceTime = sinceMillis != null ? new Date(sinceMillis.longValue()) : null;
        this.filterArgs = ButtonBinder.buildFilterArgs(buffers);
        this.dateFormat = new SimpleDateFormat(y9.a(-214666741751157L));
        this.legacyDateFormat = new SimpleDateFormat(y9.a(-215250857303413L));
        this.yearPrefix = new SimpleDateFormat(y9.a(-215409771093365L)).format(new Date()) + "-";
        this.startTime = new Date();
        // Devices below API 24 (Android N) use the legacy command, line pattern and date handling
        // throughout.
        this.legacyDevice = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
        // The header pattern depends on device age; parseEntry reads its groups as 1 date, 2 the
        // suggestion key, 3 pid, 4 uid, 5 priority code and 6 text.
        this.linePattern = Pattern.compile(y9.a(legacyDevice ? -215422655995253L : -213635949600117L));
        // Chosen by follow and placed second in every command.
        this.modeArg = y9.a(follow ? -213416906268021L : -213421201235317L);
        this.bufferConfig = LogPayload.BufferConfig.DEFAULT;
    }

    public final boolean legacyDevice;
    public final Pattern linePattern;
    public final String modeArg;

    @Override
    public final LogPayload.Result getBufferConfig() {
        return this.bufferConfig;
    }

    /**
     * Start point for the next command; null until a read returns entries or the constructor
     * received sinceMillis.
     */
    public Date sinceTime;
    public final Transformer<Integer, Unit> countListener;
    /**
     * Set after the first read; later one-shot reads stop waiting for output and take only what is
     * already buffered.
     */
    public boolean started;
    /**
     * Reset at the start of each readLogs call; parseEntry compares legacy dates against it.
     */
    public Date startTime;

    /**
     * Polls the condition about every 25 ms until it is true or timeoutMillis passes, returning
     * quietly on timeout, so callers must check readiness again. For 60 ms it sleeps 25, 25, then
     * at most 10; a timeout of zero or less returns without evaluating the condition.
     */
    public static void waitUntil(long timeoutMillis, Supplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long remaining = timeoutMillis;
        while(remaining > 0 && !(Boolean) condition.get()) {
            Thread.sleep(Math.min(25, remaining));
            remaining = deadline - System.currentTimeMillis();
        }

    }

    /**
     * Reads new log entries from logcat.
     *
     * @return List of parsed log entries.
     * @throws IOException          If reading fails.
     * @throws InterruptedException If interrupted.
     * @throws ParseException       If date parsing fails.
     */
    @Override
    public final synchronized ArrayList<LogEntry> readLogs() throws IOException, InterruptedException, ParseException {
        // Loops until the shared gate is done: while it is locked the thread sleeps 100 ms and
        // checks again, otherwise it calls acquire and loops.
        while(true) {
            LogSessionGate instance = LogSessionGate.instance;
            if(instance.done) {
                break;
            }
            if(instance.locked) {
                Thread.sleep(100);
            } else {
                LogSessionGate.acquire(instance);
            }
        }

        ArrayList<LogEntry> entries = new ArrayList<>();
        if(filters.length == 0) {
            return entries;
        }

        this.startTime = new Date();
        BufferedReader reader = obtainReader();
        String line;
        // Later one-shot calls read only if output is ready, so a process with nothing new yields
        // an empty list and leaves sinceTime unchanged. The first call and every follow call wait
        // up to 10 s and throw ReaderNotReadyException if nothing arrived.
        if(started && !follow) {
            started = true;
            line = reader.ready() ? reader.readLine() : null;
        } else {
            waitUntil(10000, new ProcessReadyCheck(reader));
            if(!reader.ready()) {
                throw new ReaderNotReadyException();
            }
            started = true;
            line = reader.readLine();
        }

        // builder collects the lines after the current header, matcher holds that header (null
        // while none is open), and continuationCount counts the lines added since it.
        StringBuilder builder = new StringBuilder();
        Matcher matcher = null;
        int continuationCount = 0;
        int lineCount = 0;

        while(line != null) {
            // With no open header, a line that does not match linePattern is dropped.
            if(matcher == null) {
                Matcher matched = linePattern.matcher(line);
                matcher = matched.matches() ? matched : null;
            } else if(ViewUtils.areEqual(line, y9.a(-213442676071797L))) {
                builder.append('\n');
                ++continuationCount;
            } else {
                boolean skipParsing = false;
                // A new entry can begin only once at least two lines follow the header; before
                // that every line is appended, even one that matches linePattern.
                if(continuationCount >= 2) {
                    // A line with this prefix after a newline closes the current entry and is
                    // itself discarded, leaving no open header.
                    if(line.startsWith(y9.a(-213502805613941L)) && builder.length() > 0) {
                        char last = builder.charAt(RefNames.lastIndex(builder));
                        boolean endsWithNewline = ViewUtils.charsEqual(last, '\n', false);

                        if(endsWithNewline) {
                            String message = builder.toString();
                            entries.add(this.parseEntry(matcher, RefNames.trim(message).toString()));
                            builder.setLength(0);
                            matcher = null;
                            continuationCount = 0;
                            skipParsing = true;
                        }
                    }

                    if(!skipParsing) {
                        // A line matching linePattern finishes the current entry and becomes the
                        // next header.
                        Matcher matcher2 = linePattern.matcher(line);
                        if(matcher2.matches()) {
                            String message = builder.toString();
                            entries.add(this.parseEntry(matcher, RefNames.trim(message).toString()));
                            builder.setLength(0);
                            matcher = matcher2;
                            continuationCount = 0;
                            skipParsing = true;
                        }
                    }

                    if(!skipParsing) {
                        builder.append(line);
                        builder.append('\n');
                        ++continuationCount;
                    }
                } else {
                    builder.append(line);
                    builder.append('\n');
                    ++continuationCount;
                }
            }

            // Follow mode blocks in readLine until the process ends its output; one-shot mode
            // reads only while data is ready, and after a gap waits 15 ms once more before
            // treating the stream as finished.
            line = follow || reader.ready() ? reader.readLine() : null;
            if(line == null && !follow) {
                Thread.sleep(15);
                if(follow || reader.ready()) {
                    line = reader.readLine();
                } else {
                    line = null;
                }
            }

            int size = entries.size();
            // Fires at 10000 entries, then lineCount becomes 10000 so the next report comes at
            // 20000, and so on.
            if(maxLines + lineCount == size && countListener != null) {
                lineCount = entries.size();
                countListener.apply(lineCount);
            }
        }

        // The last open header becomes an entry even if fewer than two lines followed it.
        if(matcher != null) {
            String message = builder.toString();
            entries.add(this.parseEntry(matcher, RefNames.trim(message).toString()));
        }

        // After a follow read the stream is released: in root mode the shell's streams are closed
        // and the reference dropped, so the next call starts a new shell; otherwise the reader is
        // closed and close errors are ignored.
        BufferedReader reader2 = follow ? reader : null;
        if(reader2 != null) {
            if(useRoot) {
                if(shellProcess != null) {
                    shellProcess.closeStreams();
                }
                shellProcess = null;
            } else {
                try {
                    reader2.close();
                } catch(Throwable ignored) {
                }
            }
        }

        LogEntry last = CollectionsKt.lastOrNull(entries);
        if(last != null) {
            if(follow) {
                // Entries sharing the newest timestamp are dropped and read again next time.
                for(int idx = ViewUtils.lastIndex(entries); -1 < idx && ViewUtils.areEqual(entries.get(idx).date, last.date);
                    --idx) {
                    entries.remove(idx);
                }

                // Follow mode restarts from the dropped timestamp itself; if every entry shares
                // it, the returned list is empty.
                sinceTime = last.date;
            } else {
                // One-shot mode resumes 1 ms past the newest entry, e.g. 1000 ms becomes 1001 ms.
                sinceTime = new Date(last.date.getTime() + 1);
            }
        }

        return entries;
    }

    /**
     * Builds one entry from a header match and its collected text, passing group 2 to the gate's
     * suggestionFor and keeping fullMessage as given.
     */
    public final LogEntry parseEntry(Matcher matcher, String fullMessage) throws ParseException {
        String message = matcher.group(2);
        String dateStr = matcher.group(1);
        Date date;
        if(legacyDevice) {
            // For example, with startTime in January a parsed December date lies in the future and
            // is moved back one year.
            date = dateFormat.parse(yearPrefix + dateStr);
            Date start = startTime;
            // The legacy format has no year, so dates in the future belong to the previous year.
            if(date.after(start)) {
                date.setYear(date.getYear() - 1);
            }
        } else {
            // Newer devices give the time as a number; after a replacement in dateStr it is read
            // as epoch milliseconds, and parseLong throws NumberFormatException if other
            // characters remain.
            long timestamp = Long.parseLong(dateStr.replace(y9.a(-216981729123701L), y9.a(-217059038535029L)));
            date = new Date(timestamp);
        }

        String code = matcher.group(5);
        BufferEntry priority = BufferEntry.byCode.get(code);
        String trimmed = RefNames.trim(matcher.group(6)).toString();
        // pid and uid must be decimal integers or parseInt throws NumberFormatException.
        Integer pid = Integer.parseInt(matcher.group(3));
        Integer uid = Integer.parseInt(matcher.group(4));
        SearchSuggestion suggestion = LogSessionGate.instance.suggestionFor(message);
        return new LogEntry(date, priority, trimmed, fullMessage, pid, uid, suggestion);
    }

    @Override
    public final void close() throws IOException {
        BufferedReader cached = this.cachedReader;
        if(cached != null) {
            cached.close();
        }

        if(follow) {
            if(shellProcess != null) {
                shellProcess.closeStreams();
            }
        } else {
            ShellProcess shell = shellProcess;
            if(shell != null) {
                shell.exit();
            }
        }

        shellProcess = null;
    }

    /**
     * Only the process's standard output is read, decoded with Charsets.UTF_8.
     */
    public final BufferedReader openProcess() throws IOException {
        // The argument array is executed directly, without a shell, so no quoting is applied.
        InputStream inputStream = Runtime.getRuntime().exec(buildCommand()).getInputStream();
        Reader reader = new InputStreamReader(inputStream, Charsets.UTF_8);
        return reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192);
    }

    /**
     * Assembles a fixed first argument, modeArg, the start point, fixed options (six on newer
     * devices, two on legacy) and filterArgs. The start point is sinceTime in the device's date
     * format, or tailLines when sinceTime is null.
     */
    public final String[] buildCommand() {
        String timeArg;
        if(!legacyDevice) {
            ArgumentList args = new ArgumentList(10);
            args.add(y9.a(-217054743567733L));
            args.add(modeArg);
            DateFormat format = dateFormat;
            Date time = sinceTime;
            timeArg = time != null ? format.format(time) : null;
            if(timeArg == null) {
                timeArg = String.valueOf(tailLines);
            }

            args.add(timeArg);
            args.add(y9.a(-217024678796661L));
            args.add(y9.a(-217028973763957L));
            args.add(y9.a(-217127758011765L));
            args.add(y9.a(-217132052979061L));
            args.add(y9.a(-217089103306101L));
            args.add(y9.a(-217110578142581L));
            args.addAll(this.filterArgs);
            return args.items.toArray(new String[args.items.size()]);
        } else {
            ArgumentList args = new ArgumentList(6);
            args.add(y9.a(-216646721674613L));
            args.add(modeArg);
            DateFormat format = legacyDateFormat;
            Date time = sinceTime;
            timeArg = time != null ? format.format(time) : null;
            if(timeArg == null) {
                timeArg = String.valueOf(tailLines);
            }

            args.add(timeArg);
            args.add(y9.a(-216668196511093L));
            args.add(y9.a(-216620951870837L));
            args.addAll(this.filterArgs);
            return args.items.toArray(new String[args.items.size()]);
        }
    }

    public final BufferedReader obtainReader() throws IOException, InterruptedException {
        // Root mode reuses the open shell's reader; after a follow read readLogs clears
        // shellProcess, so the next call writes a fresh command.
        if(useRoot) {
            BufferedReader reader = shellProcess != null ? shellProcess.reader : null;
            if(reader != null) {
                return reader;
            }

            ShellProcess process = ShellProcess.ShellFactory.create();
            StringBuilder builder = new StringBuilder();
            String[] arguments = buildCommand();
            String separator = y9.a(-213949482212725L);
            StringBuilder joined = new StringBuilder();
            joined.append("");
            int count = 0;
            // Joins the arguments with a separator, quoting those that contain a space, then adds
            // a suffix chosen by follow and sends it to the shell as one flushed line.
            for(String argument : arguments) {
                if(++count > 1) {
                    joined.append(separator);
                }
                ViewUtils.appendElement(joined, argument, QuoteArgument.QUOTER);
            }
            joined.append("");
            builder.append(joined.toString()).append(y9.a(follow ? -213958072147317L : -214056856395125L));
            String command = builder.toString();
            int length = command.length();
            BufferedWriter writer = process.writer;
            writer.write(command, 0, length);
            writer.newLine();
            writer.flush();
            shellProcess = process;
            reader = process.reader;
            // Only one-shot mode waits, up to 2 s, for the shell to produce output.
            if(!follow) {
                waitUntil(2000, new RootReadyCheck(reader));
            }

            return reader;
        } else {
            // Follow mode starts a new process on every call and keeps its reader, so that the
            // next call or close() closes one that a failed read left open. One-shot mode keeps
            // one cached process and waits for it only when first opened.
            if(follow) {
                if(cachedReader != null) {
                    cachedReader.close();
                }
                cachedReader = openProcess();
                return cachedReader;
            } else {
                BufferedReader reader = cachedReader;
                if(reader == null) {
                    reader = openProcess();
                    cachedReader = reader;
                    waitUntil(2000, new ProcessReadyCheck(reader));
                }

                return cachedReader;
            }
        }
    }
}
