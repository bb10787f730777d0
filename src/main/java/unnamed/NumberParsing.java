package unnamed;

/**
 * Parsing of decimal integers from text, throwing or giving null on text that is no number.
 */
public final class NumberParsing {
    private NumberParsing() {
    }

    /**
     * The int value; throws NumberFormatException on text that is no decimal int.
     */
    public static int parseInteger(String text) {
        return Integer.parseInt(text);
    }

    /**
     * The int value, or null when the text is no decimal int.
     */
    public static Integer parseInt(String text) {
        return parseIntOrNull(text);
    }

    /**
     * The int value, or null when the text is no decimal int, for example "abc" or "".
     */
    public static Integer parseIntOrNull(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The long value, or null when the text is no decimal long.
     */
    public static Long parseLongOrNull(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long toLongOrNull(String text) {
        return parseLongOrNull(text);
    }
}
