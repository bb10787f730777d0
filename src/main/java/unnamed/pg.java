package unnamed;

/**
 * A function of one argument.
 */
public interface pg {
    Object a(Object argument);
}
