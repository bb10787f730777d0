package unnamed;

/**
 * A span of time from start to end, in milliseconds since the epoch.
 */
public final class TimeSpan {
    public final long start;
    public final long end;

    public TimeSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
