/*
 * Supplier for waitUntil that reports whether the wrapped reader has data ready, letting readLogs
 * and obtainReader wait for process output.
 */
package unnamed;

import java.io.BufferedReader;

public final class ProcessReadyCheck extends ReaderCondition implements Supplier {
    public ProcessReadyCheck(BufferedReader reader) {
        super(reader, y9.a(-214434813517173L), y9.a(-214529302797685L));
    }

    @Override
    public final Object get() {
        try {
            return ((BufferedReader) this.reader).ready();
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a checked IOException from ready() without declaring it, since get() has no throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
