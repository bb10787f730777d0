/*
 * Gives LogReader implementations a template. A subclass supplies openReader and getCloseables,
 * readLogs passes the opened text through the shared sink, and close closes whatever the subclass
 * lists.
 */
package unnamed;

import com.pridatia.logcat.reader.service.LogPayload;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A reader that opens one text source and hands its lines to a LogLineSink (a new one when none is
 * given). close closes what getCloseables names.
 */
public abstract class ReaderBase implements LogReader {
    public final LogLineSink sink;

    public ReaderBase(LogLineSink sink) {
        // Because a null sink is replaced here, sink is never null for subclasses.
        this.sink = sink != null ? sink : new LogLineSink();
    }

    /** The resources to close when the reader is closed. */
    public abstract Closeable[] getCloseables();

    /** Opens the source and returns its text. */
    public abstract BufferedReader openReader() throws IOException;

    @Override
    public ArrayList<LogEntry> readLogs() throws IOException, LogReadException {
        // Each call opens the source again through openReader, and the sink parses all of it.
        return sink.read(openReader());
    }

    @Override
    public LogPayload.Result getBufferConfig() {
        // Subclasses that don't override this report the default buffer configuration.
        return LogPayload.BufferConfig.DEFAULT;
    }

    @Override
    public void close() throws IOException {
        // An IOException from one entry is thrown at once, and the entries after it are not
        // closed.
        for (Closeable closeable : getCloseables()) {
            closeable.close();
        }
    }
}
