package unnamed;

import com.pridatia.logcat.reader.service.LogPayload;

import java.io.Closeable;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Interface for reading log entries from various sources.
 * Supports reading recent logs, streaming, and closing resources.
 */
public interface LogReader extends Closeable {

    /**
     * Reads available log entries.
     *
     * @return List of parsed log entries.
     * @throws IOException          If an I/O error occurs during reading.
     * @throws InterruptedException If the thread is interrupted while waiting.
     * @throws ParseException       If log entry parsing fails.
     */
    ArrayList<LogEntry> readLogs() throws IOException, InterruptedException, ParseException, LogReadException;

    /**
     * Returns the buffer configuration for the log source.
     *
     * @return Buffer configuration details.
     */
    LogPayload.Result getBufferConfig();
}
