package unnamed;

/**
 * The outcome of a call held as a plain Object: any value for success, or an fs.a holding what
 * was thrown. fs.a(outcome) returns that throwable, or null for a success.
 */
public final class fs {
    private fs() {
    }

    public static final class a {
        public final Throwable exception;

        public a(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Throwable a(Object outcome) {
        return outcome instanceof a ? ((a) outcome).exception : null;
    }
}
