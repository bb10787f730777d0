package unnamed;

/**
 * Text to int conversion that gives null on text that is no number.
 */
public final class Integers {
    private Integers() {
    }

    public static Integer stringToInt(String text) {
        return NumberParsing.parseIntOrNull(text);
    }
}
