/*
 * Gives ReaderBase a line reader over a content Uri, decoding the text as UTF-8 with an
 * 8192-character buffer. The reader is kept in a field so that the base class can close it later
 * through getCloseables.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.text.Charsets;

/**
 * Reads the log text of a document through the content resolver.
 */
public final class DocumentLogReader extends ReaderBase {
    public final DocumentUriSource document;
    public BufferedReader reader;

    public DocumentLogReader(DocumentUriSource document, LogLineSink sink) {
        super(sink);
        this.document = document;
    }

    @Override
    public final Closeable[] getCloseables() {
        // Before openReader, or after it has thrown, there is nothing to close, so an empty array
        // is returned.
        return reader != null ? new Closeable[]{reader} : new Closeable[0];
    }

    @Override
    public final BufferedReader openReader() throws IOException {
        InputStream input = document.context.getContentResolver().openInputStream(document.getPath());
        // openInputStream can return null when the provider has crashed; this turns that case into
        // an exception that names the Uri.
        if (input == null) {
            throw new FileNotFoundException(document.getPath().toString());
        }
        reader = new BufferedReader(new InputStreamReader(input, Charsets.UTF_8), 8192);
        return reader;
    }
}
