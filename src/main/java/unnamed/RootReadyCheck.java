/*
 * Same readiness check as ProcessReadyCheck, used by obtainReader to wait up to 2 s for output
 * from a freshly commanded root shell.
 */
package unnamed;

import java.io.BufferedReader;

public final class RootReadyCheck extends ReaderCondition implements Supplier {
    public RootReadyCheck(BufferedReader reader) {
        super(reader, y9.a(-214447698419061L), y9.a(-214473468222837L));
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
     * Lets an IOException from ready() escape get() unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
