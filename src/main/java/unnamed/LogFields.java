/*
 * Names each log entry field and gives the string that format patterns use for it.
 */
package unnamed;

/**
 * The fields of a log entry. id is the name of the field's group in a log format's pattern, and
 * the filter menu names with them what it filters by.
 */
public enum LogFields {
    DATE("date"),
    MESSAGE("message"),
    PID("pid"),
    TID("tid"),
    TAG("tag"),
    PRIORITY("priority"),
    SOURCE("source"),
    LEVEL("level"),
    APP("app");

    /**
     * This value must match the group names in LogLine patterns exactly, such as date for DATE.
     */
    public final String id;

    LogFields(String id) {
        this.id = id;
    }
}
