package unnamed;

import kotlin.Unit;

public final class ValueUpdater extends KeyedItem implements AdapterFactory, BiTransformer {

    public final ValueRef<String> dynamicTypeCreator;
    public final ValueRef<String> f_Mark;

    public ValueUpdater(ValueRef<String> e42_DynamicTypeCreator, ValueRef<String> zz_SomeStringHolder) {
        super(2);
        this.dynamicTypeCreator = e42_DynamicTypeCreator;
        this.f_Mark = zz_SomeStringHolder;
    }

    @Override
    public final Object update(Object key, Object value) {
        String keyToString = (String) key;
        String valueToString = (String) value;
        LogStrings.mark(-5605830290912L);
        LogStrings.mark(-5627305127392L);
        if (RefNames.areEqual(keyToString, LogStrings.mark(-5653074931168L)))
            dynamicTypeCreator.value = valueToString;
        else if (RefNames.areEqual(keyToString, LogStrings.mark(-5674549767648L)))
            f_Mark.value = valueToString;
        return Unit.INSTANCE;
    }

    @Override
    public final Object apply(Object key, Object value) {
        return update(key, value);
    }

}
