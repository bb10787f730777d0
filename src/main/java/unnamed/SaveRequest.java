/*
 * Passes the dialog's six display settings unchanged to LogSettings; the type adds no state and
 * only marks these settings as the ones chosen for a save.
 */
package unnamed;

/**
 * What the file name dialog asks to be saved besides the name: the line format of the saved log
 * (a LogSettings). LogExportTask writes each entry as LogLineFormat makes it from these settings.
 */
public final class SaveRequest extends LogSettings {
    public SaveRequest(DateFormatOption filter, boolean showTime, boolean showPid, boolean showTag,
                       boolean wrapLines, boolean autoScroll) {
        super(filter, showTime, showPid, showTag, wrapLines, autoScroll);
    }
}
