/*
 * Turns entries into lines with the given format and writes them as UTF-8 to the document's Uri.
 */
package unnamed;

import com.pridatia.logcat.reader.App;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes log entries, one line each as the format makes them, into a document through the
 * content resolver. The document is opened by write(); close() closes it.
 */
public final class DocumentLogWriter implements Closeable {
    public final LogDocument document;
    public final LogLineFormat format;
    public Writer writer;

    public DocumentLogWriter(LogDocument document, LogLineFormat format) {
        this.document = document;
        this.format = format;
    }

    public final void write(LogEntry[] entries) throws IOException {
        // The stream is opened here and not in the constructor, so a writer that never writes
        // never opens the document.
        writer = new BufferedWriter(new OutputStreamWriter(
                App.getInstance().getContentResolver().openOutputStream(document.getPath()),
                StandardCharsets.UTF_8));
        for (LogEntry entry : entries) {
            writer.write(format.format(entry));
            // A newline follows every entry, including the last one, so the text ends with a
            // newline; an empty array writes nothing.
            writer.write('\n');
        }
        // The flush makes the text reach the document before close() is called.
        writer.flush();
    }

    @Override
    public final void close() throws IOException {
        // write may never have run, or may have thrown before writer was set, so the null check
        // lets close() work in either state.
        if (writer != null) {
            writer.close();
        }
    }
}
