package unnamed;

import java.util.HashMap;

/**
 * Theme-dependent values kept while a screen lives; ThemedActivity empties it on every creation.
 */
public final class ThemeCache {
    public static final HashMap<Object, Object> entries = new HashMap<>();
    public static final HashMap<Object, Object> overrides = new HashMap<>();
    public static Object current;
}
