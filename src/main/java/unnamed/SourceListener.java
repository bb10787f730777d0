package unnamed;

/**
 * Hears that the log source of the screen changed.
 */
public interface SourceListener {
    void onLogcatStateChanged(LogSource state);
}
