/*
 * Starts with empty arrays and a null tagFilter, so a section the parser never fills reads as
 * empty arrays, not null. The builder holds the one object being filled.
 */
package unnamed;

/**
 * The entries of the section XmlConfigParser reads: the value pairs of one child tag, the values
 * of three others (in document order) and the last value of a fifth.
 */
public final class ConfigEntries {
    public NamedTuple[] pairs = new NamedTuple[0];
    public String[] handled = new String[0];
    public String[] read = new String[0];
    public String[] collected = new String[0];
    public String tagFilter;

    /**
     * Holds the ConfigEntries while the parser fills them.
     */
    public static final class ConfigEntriesBuilder {
        public final ConfigEntries list = new ConfigEntries();
    }
}
