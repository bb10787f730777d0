package unnamed;

/**
 * What a log entry names as its app, by title.
 */
public interface TagInfo {
    String getTitle();
}
