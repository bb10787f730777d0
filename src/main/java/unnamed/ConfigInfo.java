/*
 * Holds the parsed fields. values starts empty and entries stays null until a section is read. The
 * builder wraps the one instance the parser fills.
 */
package unnamed;

/**
 * What XmlConfigParser reads from a package's XML resource: three texts, a number, the values of
 * one repeated tag, and the entries of one section.
 */
public final class ConfigInfo {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public Integer numberValue;
    public String[] values = new String[0];
    public ConfigEntries entries;

    /**
     * Whether value is among the values read.
     */
    public final boolean hasAttribute(String value) {
        // A linear scan that stops at the first match. With no values read, the result is always
        // false.
        for (String v : values) {
            if (RefNames.areEqual(v, value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the ConfigInfo while the parser fills it.
     */
    public static final class ConfigInfoBuilder {
        public final ConfigInfo info = new ConfigInfo();
    }
}
