/*
 * Contract for holders that bind an item and expose an Adapter2.
 */
package unnamed;

public interface Holder<Model extends Object> {
    void bindItem(Object item);

    Adapter2 getAdapter();
}
