package unnamed;

/**
 * An item of a selectable list that names itself by an identifier (an app's package, a PID or a
 * TID); the list keeps the identifiers of the ticked items.
 */
public interface Identifiable<I> {
    I getIdentifier();
}
