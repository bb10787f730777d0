/*
 * Extends ConfigEntries.read by one value per call, in the order the parser supplies the values,
 * as EntryCollector and EntryHandler do for their arrays.
 */
package unnamed;

import kotlin.Unit;

/**
 * Appends an attribute value that XmlConfigParser reads to ConfigEntries.read.
 */
public final class EntryReader implements Transformer<String, Object> {
    public final ConfigEntries.ConfigEntriesBuilder builder;

    public EntryReader(ConfigEntries.ConfigEntriesBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final Object apply(String value) {
        ConfigEntries entries = builder.list;
        entries.read = (String[]) ArrayUtilsKt.plusElement(value, entries.read);
        // The returned Unit carries no data; all the work is the field update.
        return Unit.INSTANCE;
    }
}
