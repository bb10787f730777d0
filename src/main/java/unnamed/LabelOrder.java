/*
 * Provides one shared AppComparator built with a null argument; the private constructor keeps
 * INSTANCE the only one.
 */
package unnamed;

/**
 * The app order (by title, ignoring case, untitled last) as the app list loader names it.
 */
public final class LabelOrder extends AppComparator {
    public static final LabelOrder INSTANCE = new LabelOrder();

    private LabelOrder() {
        super(null);
    }
}
