/*
 * Each iterator call returns a fresh IntRangeIterator over first and last, so the same range can
 * be walked more than once.
 */
package unnamed;

/**
 * The ints from first to last, both included, in steps of one; empty when first > last.
 */
public class NumberProgression {
    public final int first;
    public final int last;

    public NumberProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public final IntRangeIterator iterator() {
        return new IntRangeIterator(first, last);
    }
}
