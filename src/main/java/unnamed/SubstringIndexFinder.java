/*
 * Finds, from a start index, the first position in a text where any delimiter from a list matches.
 * It returns that position paired with the matched delimiter's length, or null when nothing
 * matches. A single case-sensitive delimiter takes a direct indexOf search; in every other case
 * each position is tried in turn.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class SubstringIndexFinder extends KeyedItem implements AdapterFactory {

    public final boolean ignoreCase;

    /**
     * Order matters: at a given position the first listed delimiter that matches wins. With "ab"
     * listed before "a", the longer one is chosen.
     */
    public final List<String> delimiters;

    public SubstringIndexFinder(List<String> list, boolean ignoreCase) {
        super(2);
        this.delimiters = list;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharSequence charSequence = (CharSequence) obj;
        int intValue = ((Number) obj2).intValue();
        NamedTuple pair2 = null;
        // An empty list also takes this scanning path, finds nothing and ends with null.
        if (this.ignoreCase || this.delimiters.size() != 1) {
            // A negative start is clamped to 0 here. The single-delimiter path passes the start to
            // indexOf unchanged.
            int coerceAtLeast = intValue < 0 ? 0 : intValue;
            List<String> list = this.delimiters;
            IntProgression intRangeNode = new IntRangeNode(coerceAtLeast, charSequence.length());
            // String input is compared through StringRegionMatcher, and any other CharSequence
            // through RefNames.regionMatches. Apart from that, both branches scan the same way.
            if (charSequence instanceof String) {
                int step = intRangeNode.step;
                int last = intRangeNode.last;
                // The scan runs only when the range from the clamped start is non-empty for its
                // step direction. It stops once the position reaches the range's last value.
                if ((step > 0 && coerceAtLeast <= last) || (step < 0 && last <= coerceAtLeast)) {
                    while (true) {
                        Iterator<String> it = list.iterator();
                        String str = null;
                        while (true) {
                            if (it.hasNext()) {
                                String next = it.next();
                                String text = (String) charSequence;
                                if (StringRegionMatcher.regionMatches(0, coerceAtLeast, next.length(), next, text, this.ignoreCase)) {
                                    str = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (str != null) {
                            // Example: text "a,b;c" with delimiters [";", ","] from 0 fails at 0
                            // and matches "," at 1, giving position 1.
                            pair2 = new NamedTuple(Integer.valueOf(coerceAtLeast), str);
                            break;
                        } else if (coerceAtLeast == last) {
                            break;
                        } else {
                            coerceAtLeast += step;
                        }
                    }
                }
            } else {
                int step = intRangeNode.step;
                int last = intRangeNode.last;
                if ((step > 0 && coerceAtLeast <= last) || (step < 0 && last <= coerceAtLeast)) {
                    while (true) {
                        Iterator<String> it = list.iterator();
                        String str = null;
                        while (true) {
                            if (it.hasNext()) {
                                String next = it.next();
                                int length = next.length();
                                if (RefNames.regionMatches(next, 0, charSequence, coerceAtLeast, length, this.ignoreCase)) {
                                    str = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (str != null) {
                            pair2 = new NamedTuple(Integer.valueOf(coerceAtLeast), str);
                            break;
                        } else if (coerceAtLeast == last) {
                            break;
                        } else {
                            coerceAtLeast += step;
                        }
                    }
                }
            }
        } else {
            int size = this.delimiters.size();
            if (size == 0) {
                throw new NoSuchElementException("List is empty.");
            }
            if (size != 1) {
                throw new IllegalArgumentException("List has more than one element.");
            }
            String delimiter = this.delimiters.get(0);
            int index = RefNames.indexOf$default(charSequence, delimiter, intValue, false, 4);
            if (index >= 0) {
                pair2 = new NamedTuple(Integer.valueOf(index), delimiter);
            }
        }
        if (pair2 != null) {
            // The matched delimiter is replaced by its length, so the example above returns (1,
            // 1).
            return new NamedTuple(pair2.first, Integer.valueOf(((String) pair2.second).length()));
        }
        return null;
    }
}
