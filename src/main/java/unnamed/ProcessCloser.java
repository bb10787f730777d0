/*
 * Lets a running Process sit in a Closeable array next to streams and be ended by the same close
 * loop.
 */
package unnamed;

import java.io.Closeable;

/**
 * Closing it destroys the process.
 */
public final class ProcessCloser implements Closeable {
    public final Process process;

    public ProcessCloser(Process process) {
        this.process = process;
    }

    @Override
    public final void close() {
        process.destroy();
    }
}
