/*
 * A Writer that collects characters and sends each completed line to the Android debug log under
 * the tag FragmentManager.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder log = new StringBuilder(128);
    public final String tag = "FragmentManager";

    public final void flushBuffer() {
        int length = this.log.length();
        // An empty buffer, as after two newlines in a row, logs nothing.
        if (length > 0) {
            Log.d(this.tag, this.log.toString());
            this.log.delete(0, this.log.length());
        }
    }

    @Override
    public void close() {
        this.flushBuffer();
    }

    @Override
    public void flush() {
        this.flushBuffer();
    }

    @Override
    public void write(char[] chars, int start, int count) {
        // Newlines are never appended and each one emits the buffered text, so writing "a\nb" logs
        // "a" and keeps "b" until the next newline, flush or close.
        for (int i = 0; i < count; i++) {
            char c = chars[start + i];
            if (c == '\n') {
                this.flushBuffer();
            } else {
                this.log.append(c);
            }
        }
    }
}
