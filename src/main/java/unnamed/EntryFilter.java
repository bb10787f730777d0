package unnamed;

/**
 * A level filter's value under the name the main screen uses; the levels (BufferEntry) are its
 * values.
 */
public interface EntryFilter {
}
