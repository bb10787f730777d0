/*
 * Describes a range of long values from a start to an end with a fixed step of 1, and hands
 * iteration to LongRangeIterator.
 */
package unnamed;

import java.util.Iterator;

public class LongRange implements Iterable<Long>, Range {
    public final long start;
    public final long end;
    public final long step;

    public LongRange(long first, long last) {
        this.start = first;
        // With a step of 1 every remainder below is 0, so the difference is 0 and last is kept;
        // for example, 3 to 7 keeps end 7.
        if (first < last) {
            long stepSize = 1;
            long lastMod = last % stepSize;
            if (lastMod < 0) {
                lastMod += 1;
            }
            long firstMod = first % stepSize;
            if (firstMod < 0) {
                firstMod += 1;
            }
            long difference = (lastMod - firstMod) % stepSize;
            if (difference < 0) {
                difference += 1;
            }
            last -= difference;
        }
        this.end = last;
        this.step = 1;
    }

    @Override
    public final Iterator<Long> iterator() {
        return new LongRangeIterator(this.start, this.end, this.step);
    }
}
