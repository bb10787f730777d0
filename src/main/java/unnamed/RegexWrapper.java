/*
 * Holds a Pattern compiled with default flags, so matching is case-sensitive unless the expression
 * sets flags itself.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * A compiled regular expression.
 */
public final class RegexWrapper {
    public final Pattern pattern;

    public RegexWrapper(Pattern pattern) {
        this.pattern = pattern;
    }

    /**
     * Throws PatternSyntaxException when regex is not a valid expression.
     */
    public static RegexWrapper compile(String regex) {
        return new RegexWrapper(Pattern.compile(regex));
    }
}
