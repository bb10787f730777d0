/*
 * Only passes first and last to NumberRange.
 */
package unnamed;

/**
 * A closed int range first..last that is walked with iterator().
 */
public final class IntRangeNode extends NumberRange {
    public IntRangeNode(int first, int last) {
        super(first, last);
    }
}
