package unnamed;

import kotlin.Unit;

/**
 * Sets ConfigEntries.tagFilter to an attribute value that XmlConfigParser reads; a later value
 * replaces an earlier one.
 */
public final class TagFilterSetter implements Transformer<String, Object> {
    public final ConfigEntries.ConfigEntriesBuilder builder;

    public TagFilterSetter(ConfigEntries.ConfigEntriesBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final Object apply(String value) {
        builder.list.tagFilter = value;
        return Unit.INSTANCE;
    }
}
