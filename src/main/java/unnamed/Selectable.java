/*
 * Implementers choose the comparison; matches receives the field's text as it stands.
 */
package unnamed;

/**
 * An item of a searchable list: it decides whether it fits the text typed into the search field.
 */
public interface Selectable<I> {
    boolean matches(CharSequence constraint);
}
