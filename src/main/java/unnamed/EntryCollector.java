/*
 * Works like EntryHandler and EntryReader; the three differ only in which array of ConfigEntries
 * they extend.
 */
package unnamed;

import kotlin.Unit;

/**
 * Appends an attribute value that XmlConfigParser reads to ConfigEntries.collected.
 */
public final class EntryCollector implements Transformer<String, Object> {
    public final ConfigEntries.ConfigEntriesBuilder builder;

    public EntryCollector(ConfigEntries.ConfigEntriesBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final Object apply(String value) {
        ConfigEntries entries = builder.list;
        // The returned array is cast back to String[] and replaces the field; the Unit result
        // carries no data.
        entries.collected = (String[]) ArrayUtilsKt.plusElement(value, entries.collected);
        return Unit.INSTANCE;
    }
}
