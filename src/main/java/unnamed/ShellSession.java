/*
 * Holds one shell process with its data streams and a running flag, and reports through a
 * ShellSessionListener. close writes final encoded text to the output stream and flushes it. It
 * then clears the process and the flag, and closes the output stream before the input stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ShellSession implements Closeable {
    public boolean running;
    public final ShellSessionListener listener;
    public Process process;
    public DataOutputStream outputStream;
    public DataInputStream inputStream;

    /**
     * The ShellCallback argument is stored as the ShellSessionListener.
     */
    public ShellSession(ShellCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void close() throws IOException {
        DataOutputStream filter = outputStream;
        if (filter != null) {
            // An IOException from this write or from the flush propagates before the fields are
            // cleared and the streams are closed.
            filter.writeBytes(EncodedStrings.decode(-70871236681077L));
        }

        DataOutputStream outputStream = this.outputStream;
        if (outputStream != null) {
            outputStream.flush();
        }

        process = null;
        running = false;

        // Each stream is closed on its own, and a failure on one is swallowed so the other still
        // gets closed.
        Closeable[] closeables = new Closeable[]{outputStream, inputStream};
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable ignored) {
                    // best-effort close
                }
            }
        }
    }

    /**
     * Callback for session state, carrying the running flag, and for output text, carrying the
     * error flag.
     */
    public interface ShellSessionListener {
        void onStateChanged(ShellSession session, boolean running);

        void onOutput(String output, boolean error);
    }
}
