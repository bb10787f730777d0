/*
 * Plain data holder with no behaviour: a set of date-format options and five flags.
 */
package unnamed;

/**
 * What an export allows of LogSettings (LogSettings.merge): the date formats it offers and which
 * flags may stay on.
 */
public final class ExportOptions {
    public DateFormatOption[] filters;
    public boolean showTime, showPid, showTag, wrapLines, autoScroll;
}
