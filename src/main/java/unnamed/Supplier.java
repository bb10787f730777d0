package unnamed;

/**
 * Gives a value each time get is called, for example whether a condition holds now.
 */
public interface Supplier<T> {
    T get();
}
