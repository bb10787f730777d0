/*
 * Gives ReaderBase a text source fed by an external command. openReader starts the process and
 * wraps its standard output as UTF-8 lines. getCloseables then hands back the reader and the
 * process, so close releases both.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.text.Charsets;

/**
 * Runs a command and reads its standard output to the end.
 */
public final class ProcessLogReader extends ReaderBase {
    public final String command;
    public Process process;
    public BufferedReader reader;

    public ProcessLogReader(String command, LogLineSink sink) {
        super(sink);
        this.command = command;
    }

    @Override
    public final Closeable[] getCloseables() {
        // Before openReader has run there is no process, so there is nothing to close.
        Process started = process;
        if (started == null) {
            return new Closeable[0];
        }
        // Array order means the reader is closed before the process is destroyed.
        return new Closeable[]{reader, new ProcessCloser(started)};
    }

    @Override
    public final BufferedReader openReader() throws IOException {
        // Runtime.exec(String) splits command on whitespace; a command that cannot start throws
        // IOException, which leaves readLogs.
        process = Runtime.getRuntime().exec(command);
        reader = new BufferedReader(new InputStreamReader(process.getInputStream(), Charsets.UTF_8), 8192);
        return reader;
    }
}
