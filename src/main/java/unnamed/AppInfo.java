/*
 * Gives an app's key a second name, packageName, that returns the same value.
 */
package unnamed;

/**
 * An app the filter dialog lists, known by its package name.
 */
public interface AppInfo {
    String getKey();

    default String packageName() {
        return getKey();
    }
}
