/*
 * Finds the split points for DelimitedRangesSequence. The position and the length are returned
 * together so that the caller can step past delimiters of different lengths.
 */
package unnamed;

import java.util.List;

/**
 * Finds the next occurrence of any of a list of delimiters in a text.
 */
public final class DelimiterMatcher {
    private final List<String> delimiters;
    private final boolean ignoreCase;

    public DelimiterMatcher(List<String> delimiters, boolean ignoreCase) {
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    /**
     * The lowest index at or after startIndex where a delimiter occurs, with that delimiter's
     * length, as {index, length}; at one index the first delimiter in list order wins. Null when
     * none occurs. An empty delimiter matches at every index up to the text's length.
     */
    public int[] find(CharSequence input, int startIndex) {
        // This fast path, for one case-sensitive delimiter, hands the search to RefNames.indexOf.
        // The general path below tries every delimiter at each index, so its cost grows with the
        // text length times the number of delimiters.
        if (!ignoreCase && delimiters.size() == 1) {
            String delimiter = delimiters.get(0);
            int index = RefNames.indexOf(startIndex, input, delimiter, false);
            return index < 0 ? null : new int[] {index, delimiter.length()};
        }
        String text = input.toString();
        // The bound is inclusive so that an empty delimiter can still match at the end.
        // regionMatches returns false for a non-empty delimiter that would run past the end.
        for (int index = Math.max(startIndex, 0); index <= text.length(); index++) {
            for (String delimiter : delimiters) {
                if (text.regionMatches(ignoreCase, index, delimiter, 0, delimiter.length())) {
                    return new int[] {index, delimiter.length()};
                }
            }
        }
        return null;
    }
}
