/*
 * Splits a text lazily: the matcher is asked for the next delimiter only when hasNext or next
 * needs it, and each piece is returned as an inclusive index range. The anonymous iterator keeps
 * all state between calls: where the current piece starts, where the next search starts, a piece
 * counter for the limit, and a three-way state.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The index ranges of the pieces of a text between delimiters, found lazily by a DelimiterMatcher.
 * With a positive limit there are at most limit pieces, the last one running to the end of the
 * text. After an empty delimiter the search moves on one character, so each character is a piece.
 */
public final class DelimitedRangesSequence implements Iterable<NumberRange> {
    private final CharSequence input;
    private final int startIndex;
    private final int limit;
    private final DelimiterMatcher matcher;

    public DelimitedRangesSequence(CharSequence input, int startIndex, int limit, DelimiterMatcher matcher) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.matcher = matcher;
    }

    @Override
    public Iterator<NumberRange> iterator() {
        return new Iterator<NumberRange>() {
            // -1: not computed yet, 0: done, 1: nextItem holds the next range.
            private int nextState = -1;
            // startIndex is clamped into the range 0 to length, so a negative or oversized start
            // yields pieces instead of an exception.
            private int currentStartIndex = Math.min(Math.max(startIndex, 0), input.length());
            private int nextSearchIndex = currentStartIndex;
            private NumberRange nextItem;
            private int counter;

            private void calcNext() {
                // A negative search index means the final piece has already been emitted.
                if (nextSearchIndex < 0) {
                    nextState = 0;
                    nextItem = null;
                    return;
                }
                int lastIndex = input.length() - 1;
                // The counter is raised here, so the limit-th piece skips the search and takes the
                // rest of the text. For example, "a,b,c" split on a comma with limit 2 gives 0..0
                // first, then 2..4.
                if ((limit > 0 && ++counter >= limit) || nextSearchIndex > input.length()) {
                    nextItem = new NumberRange(currentStartIndex, lastIndex);
                    nextSearchIndex = -1;
                } else {
                    int[] match = matcher.find(input, nextSearchIndex);
                    if (match == null) {
                        // Ranges are inclusive, so the last piece ends at length - 1; an empty
                        // tail comes out with its start greater than its end.
                        nextItem = new NumberRange(currentStartIndex, lastIndex);
                        nextSearchIndex = -1;
                    } else {
                        int index = match[0];
                        int length = match[1];
                        nextItem = new NumberRange(currentStartIndex, index - 1);
                        currentStartIndex = index + length;
                        // After an empty match the search moves one step on, or it would find the
                        // same empty match again forever. For example, "ab" split on "" gives
                        // 0..-1, 0..0, 1..1, then 2..1.
                        nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
                    }
                }
                nextState = 1;
            }

            @Override
            public boolean hasNext() {
                if (nextState == -1) {
                    calcNext();
                }
                return nextState == 1;
            }

            @Override
            public NumberRange next() {
                if (nextState == -1) {
                    calcNext();
                }
                if (nextState == 0) {
                    throw new NoSuchElementException();
                }
                NumberRange result = nextItem;
                nextItem = null;
                // Resetting the state to -1 makes the next call compute a fresh item; hasNext
                // alone never uses one up.
                nextState = -1;
                return result;
            }
        };
    }
}
