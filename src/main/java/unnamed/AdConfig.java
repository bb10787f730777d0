/*
 * Holds the two ad settings App.adConfig computes; a new one is made per call and never changes.
 */
package unnamed;

/**
 * Whether the main screen shows ads, and whether they may be personalised (null while the user
 * has not chosen).
 */
public final class AdConfig {
    public final boolean enabled;
    public final Boolean personalized;

    public AdConfig(boolean enabled, Boolean personalized) {
        this.enabled = enabled;
        this.personalized = personalized;
    }
}
