/*
 * Mutable TypedMap that copies another map's entries at construction and offers typed get and put
 * through Key<T>.
 */
package unnamed;

public final class OptionsBundle extends TypedMap {
  public OptionsBundle() {
    this(TypedMap.Empty.INSTANCE);
  }

  public OptionsBundle(TypedMap typedMap) {
    this.values.putAll(typedMap.values);
  }

  public final <T> T get(Key<T> key) {
    // The cast is unchecked, so a value stored under a key by other means can fail later at the
    // caller.
    return (T) this.values.get(key);
  }

  public final <T> void put(Key<T> key, T value) {
    this.values.put(key, value);
  }
}
