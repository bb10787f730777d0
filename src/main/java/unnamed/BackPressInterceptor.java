package unnamed;

/**
 * A fragment that may consume the activity's Back press before the default handling runs.
 */
public interface BackPressInterceptor {
    /**
     * Returns true when the press was consumed.
     */
    boolean handleBackPress();
}
