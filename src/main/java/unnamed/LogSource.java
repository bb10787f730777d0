/*
 * The screen's source is a pair of kind and service source, compared by value, so it works as a
 * map key or for change checks.
 */
package unnamed;

import java.util.Objects;

/**
 * The log source a screen shows: its kind as the screen counts it (1 the live log, 2 a document,
 * 3 the kernel log) and the service's source that its requests read.
 */
public final class LogSource {
    public final int type;
    public final com.pridatia.logcat.reader.service.LogSource source;

    public LogSource(int type, com.pridatia.logcat.reader.service.LogSource source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public boolean equals(Object obj) {
        // Sources compare with Objects.equals, so two null sources are equal.
        return obj instanceof LogSource && ((LogSource) obj).type == type && Objects.equals(((LogSource) obj).source, source);
    }

    @Override
    public int hashCode() {
        // Agrees with equals; for example, type 2 with a null source hashes to 31 × 2 + 0 = 62.
        return 31 * type + Objects.hashCode(source);
    }
}
