package unnamed;

/**
 * A fragment the filter dialog hands its result to, through onActivityResult.
 */
public interface FilterListener {
}
