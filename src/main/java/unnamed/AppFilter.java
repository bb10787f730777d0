/*
 * Defines three filter kinds, each with the number a saved filter stores, plus alias names that
 * point at the same constants.
 */
package unnamed;

/**
 * Kind of a text filter on log entries: text that entries must contain, text that hides them, or
 * a regular expression. It is the mode of the search field (LogFilter's live filter) and of each
 * quick filter. The code names each kind twice: INCLUDE is also PACKAGE, EXCLUDE is also TAG, and
 * REGEX is also MESSAGE and APP. jsonValue is what a saved LogFilter stores.
 */
public enum AppFilter {
    INCLUDE(0),
    EXCLUDE(1),
    REGEX(2);

    public static final AppFilter PACKAGE = INCLUDE;
    public static final AppFilter TAG = EXCLUDE;
    public static final AppFilter MESSAGE = REGEX;
    /**
     * MESSAGE and APP are the same object as REGEX, so neither == nor a switch can tell these
     * names apart.
     */
    public static final AppFilter APP = REGEX;

    public static final Companion Companion = new Companion();

    public final int jsonValue;

    AppFilter(int jsonValue) {
        this.jsonValue = jsonValue;
    }

    /**
     * Static side of the enum; callers look kinds up through values().
     */
    public static final class Companion {
    }
}
