/*
 * Gives a second name to FilterStore's companion: the field holds the same object as
 * FilterStore.instance, and the class cannot be instantiated.
 */
package unnamed;

/**
 * The saved-filter store under the name the main screen uses; Companion is FilterStore's.
 */
public final class FilterStorage {
    public static final FilterStore.Companion Companion = FilterStore.instance;

    private FilterStorage() {
    }
}
