/*
 * Wraps a string containing a space in double quotes, e.g. a b becomes "a b"; obtainReader uses
 * the shared QUOTER when joining shell commands.
 */
package unnamed;

public final class QuoteArgument extends KeyedItem implements Transformer {
    public static final QuoteArgument QUOTER;

    static {
        QUOTER = new QuoteArgument();
    }

    public QuoteArgument() {
        super(1);
    }

    @Override
    public final Object apply(Object value) {
        return RefNames.contains(((String) value), ' ') ? ("\"" + ((String) value)) + "\"" : ((String) value);
    }
}
