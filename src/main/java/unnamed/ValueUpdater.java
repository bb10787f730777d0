/*
 * Acts as a two-argument callback that stores a string value into one of two holders: update
 * compares the key against two fixed strings, writes the value into firstHolder or secondHolder,
 * ignores any other key, and always returns Unit. apply only delegates to update.
 */
package unnamed;

import kotlin.Unit;

public final class ValueUpdater extends KeyedItem implements AdapterFactory, BiTransformer {

    public final ValueRef<String> firstHolder;
    public final ValueRef<String> secondHolder;

    public ValueUpdater(ValueRef<String> firstHolder, ValueRef<String> secondHolder) {
        super(2);
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
    }

    @Override
    public final Object update(Object key, Object value) {
        String keyToString = (String) key;
        String valueToString = (String) value;
        LogStrings.mark(-5605830290912L);
        LogStrings.mark(-5627305127392L);
        // Keys are compared in order, so a key matching the first string never reaches the second
        // holder.
        if (RefNames.areEqual(keyToString, LogStrings.mark(-5653074931168L)))
            firstHolder.value = valueToString;
        else if (RefNames.areEqual(keyToString, LogStrings.mark(-5674549767648L)))
            secondHolder.value = valueToString;
        return Unit.INSTANCE;
    }

    @Override
    public final Object apply(Object key, Object value) {
        return update(key, value);
    }

}
