package unnamed;

/**
 * A Lookup that CachingLookup puts its memo in front of.
 */
public interface AppCache extends Lookup {
}
