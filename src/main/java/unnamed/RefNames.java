/*
 * Static, stateless text helpers. Most convert a CharSequence to a String and call String methods.
 * A case-insensitive search scans by hand with regionMatches.
 */
package unnamed;

import java.util.Objects;

/**
 * Text helpers on CharSequence and String: search, trimming, suffix removal and equality.
 */
public final class RefNames {
    private RefNames() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * True when other occurs in text, compared ignoring case when ignoreCase is set.
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // other becomes a String first; an empty other matches at index 0, so it is always
        // contained.
        return indexOf(0, text, other.toString(), ignoreCase) >= 0;
    }

    public static boolean contains(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    /**
     * True when text starts with prefix, so that text extends prefix; an equal text counts too.
     */
    public static boolean isExtensionOf(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false when prefix is longer than text, without throwing:
        // ("logcat", "Log", true) is true, ("Log", "logcat", true) is false.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /**
     * First index at or after startIndex where str occurs in text, or -1.
     */
    public static int indexOf(int startIndex, CharSequence text, String str, boolean ignoreCase) {
        // The String.indexOf shortcut is used only for a case-sensitive search on an actual
        // String; it treats a negative startIndex as 0.
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(str, startIndex);
        }
        String s = text.toString();
        // last is the final start position where str still fits; for "abc" and "bc" it is 1, so
        // positions 0 and 1 are tried and 1 matches.
        int last = s.length() - str.length();
        // When str is longer than the text, last is negative and the loop is skipped, so the
        // result is -1; Math.max clamps a negative start to 0, as String.indexOf does.
        for (int i = Math.max(startIndex, 0); i <= last; i++) {
            if (s.regionMatches(ignoreCase, i, str, 0, str.length())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Last index where str occurs in text, searched from the end and case-sensitively, or -1.
     * defaultsMask is the caller's mask of defaulted arguments (6: start index and ignoreCase
     * both left at their defaults, the end of the text and false), the only form that is called.
     */
    public static int lastIndexOf(CharSequence text, String str, int defaultsMask) {
        return text.toString().lastIndexOf(str);
    }

    public static int lastIndex(CharSequence text) {
        // An empty text gives -1.
        return text.length() - 1;
    }

    /**
     * text without the suffix when it ends with it, otherwise text unchanged.
     */
    public static String removeSuffix(String text, String suffix) {
        // ("app.log", ".log") gives "app"; an empty suffix always matches and leaves the content
        // unchanged.
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /**
     * Rejects a negative split limit.
     */
    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /**
     * text without leading and trailing whitespace (space characters included).
     */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        // Both ends move inward. In an all-whitespace text start passes end, and
        // subSequence(start, start) is empty.
        while (start <= end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && isWhitespace(text.charAt(end))) {
            end--;
        }
        // Example: " a" followed by a non-breaking space gives "a", because isSpaceChar counts
        // that character.
        return text.subSequence(start, end + 1);
    }

    /**
     * text without trailing whitespace. text itself is left as it is.
     */
    public static CharSequence trimEnd(CharSequence text) {
        int end = text.length() - 1;
        while (end >= 0 && isWhitespace(text.charAt(end))) {
            end--;
        }
        // For an all-whitespace text end stops at -1, so the result is empty.
        return text.subSequence(0, end + 1);
    }

    private static boolean isWhitespace(char c) {
        // isSpaceChar adds Unicode space separators, such as the non-breaking space, that
        // Character.isWhitespace leaves out.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
