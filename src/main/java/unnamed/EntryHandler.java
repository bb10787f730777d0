/*
 * Extends ConfigEntries.handled by one value per call, in the same way that EntryCollector and
 * EntryReader extend their own arrays.
 */
package unnamed;

import kotlin.Unit;

/**
 * Appends an attribute value that XmlConfigParser reads to ConfigEntries.handled.
 */
public final class EntryHandler implements Transformer<String, Object> {
    public final ConfigEntries.ConfigEntriesBuilder builder;

    public EntryHandler(ConfigEntries.ConfigEntriesBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final Object apply(String value) {
        ConfigEntries entries = builder.list;
        // The builder's list is read on every call, so each value goes to whatever ConfigEntries
        // the builder holds at that moment.
        entries.handled = (String[]) ArrayUtilsKt.plusElement(value, entries.handled);
        return Unit.INSTANCE;
    }
}
