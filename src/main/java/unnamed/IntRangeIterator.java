/*
 * Yields each int of a closed range once, without boxing, and stops at last without stepping past
 * it.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Walks the ints from first to last upwards. hasNext tells whether nextInt has a value left.
 */
public final class IntRangeIterator {
    private final int finalElement;
    public boolean hasNext;
    private int next;

    public IntRangeIterator(int first, int last) {
        this.finalElement = last;
        this.hasNext = first <= last;
        // For an empty range, next is set to last, so the first nextInt sees the final element
        // with hasNext false and throws.
        this.next = hasNext ? first : last;
    }

    public int nextInt() {
        int value = next;
        // Stopping at finalElement keeps last = Integer.MAX_VALUE from overflowing; for 2..4 the
        // calls return 2, 3 and 4, and a fourth call throws.
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
