/*
 * Reads log lines by sending a command through a shell. readLogs creates the shell on its first
 * call and writes one command line. It then reads until an end marker or the end of the stream,
 * keeping lines that match the pattern and whose parsed date is not before lastTimestamp, and then
 * moves lastTimestamp forward. Both readLogs and close lock the instance, so a read and a close
 * never overlap on the same shell.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.pridatia.logcat.reader.service.LogPayload;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;

/**
 * Reads timestamped lines through a shell and returns the entries that are not
 * older than the last read.
 */
public final class LogcatProcessReader implements LogReader {
	public ShellProcess shell;
	/**
	 * Group 1 of a match is parsed as the date and group 2 becomes the entry's fourth constructor
	 * argument.
	 */
	public final RegexWrapper linePattern = RegexWrapper.compile(StringDecoder.decode(-211329552162165L));
	@SuppressLint("SimpleDateFormat")
	public final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(-212167070784885L));
	/**
	 * This is a lower bound in milliseconds; any entry dated earlier is dropped.
	 */
	public long lastTimestamp;
	public final LogPayload.Result bufferConfig;

	public LogcatProcessReader(Long since) {
		// A null or negative start becomes 0, so the first read keeps every line that parses; for
		// example, since = -5 gives 0.
		lastTimestamp = Math.max(since != null ? since.longValue() : 0L, 0L);
		bufferConfig = LogPayload.BufferConfig.SHELL;
	}

	@Override
	public final LogPayload.Result getBufferConfig() {
		return bufferConfig;
	}

	@Override
	public final ArrayList<LogEntry> readLogs() throws IOException {
		synchronized (this) {
			if (this.shell == null) {
				// The shell is created once and then reused; creation throws ShellException if the
				// shell fails its handshake.
				this.shell = ShellProcess.ShellFactory.create();
			}
			BufferedWriter writer = this.shell.writer;
			String command = StringDecoder.decode(-211801998564725L);
			int lineCount = 0;
			writer.write(command, 0, command.length());
			writer.newLine();
			writer.flush();
			BufferedReader reader = this.shell.reader;
			ArrayList<LogEntry> list = new ArrayList<>();
			while (true) {
				String line = reader.readLine();
				// An end marker or the end of the stream finishes this read
				if (TextUtil.areEqual(line, StringDecoder.decode(-214709691424117L)) || line == null) {
					break;
				}
				lineCount++;
				Matcher matcher = linePattern.pattern.matcher(line);
				// Lines that do not match still count in lineCount but produce no entry.
				if (matcher.matches()) {
					LogEntry entry;
					// If the date fails to parse, only that line is dropped and the read goes on.
					try {
						entry = new LogEntry(dateFormat.parse(matcher.group(1)), null, null, matcher.group(2), null, null, null);
					} catch (Throwable e) {
						entry = null;
					}
					if (entry != null && entry.date.getTime() >= lastTimestamp) {
						list.add(entry);
					}
				}
			}
			DebugLog.log(StringDecoder.decode(-214787000835445L) + list.size() + StringDecoder.decode(-214812770639221L) + lineCount + StringDecoder.decode(-214877195148661L));
			// Example: entries timed 100, 200, 200. lastTimestamp becomes 200 and the returned
			// list is [100]. The next read keeps entries at 200 or later, so both 200 entries are
			// returned then. If every entry shares one time, the list comes back empty.
			LogEntry last = CollectionsKt.removeLastOrNull(list);
			if (last != null) {
				lastTimestamp = last.date.getTime();
				// Entries with the newest timestamp are held back; the next read starts at that timestamp
				while (true) {
					LogEntry entry = CollectionsKt.removeLastOrNull(list);
					if (entry == null) {
						break;
					}
					if (entry.date.getTime() == lastTimestamp) {
						continue;
					}
					list.add(entry);
					break;
				}
			}
			return list;
		}
	}

	@Override
	public final void close() {
		synchronized (this) {
			// Before the first read there is no shell to end.
			if (this.shell != null) {
				// exit writes the exit line, then closes both streams and destroys the process.
				this.shell.exit();
			}
		}
	}
}
