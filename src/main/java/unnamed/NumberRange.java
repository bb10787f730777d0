/*
 * Adds no behaviour; 3..5 covers indices 3, 4 and 5, so its length is last - first + 1.
 */
package unnamed;

/**
 * A closed int range first..last, for example the index range of a piece of text.
 */
public class NumberRange extends NumberProgression {
    public NumberRange(int first, int last) {
        super(first, last);
    }
}
