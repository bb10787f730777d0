/*
 * Holds a non-negative time span with an inclusive flag, plus a helper that builds calendars set
 * to midnight.
 */
package unnamed;

import java.util.Calendar;

public final class DateRange {

    public final TimeSpan range;
    public final boolean inclusive;

    static {
        new CalendarUtils();
    }

    public DateRange(final TimeSpan range, final boolean inclusive) {
        Logger.log(-233766461316469L);
        this.inclusive = inclusive;
        // an inverted span becomes empty, negative bounds are clamped to zero
        this.range = range.start > range.end ? new TimeSpan(0L, 0L) : new TimeSpan(Math.max(range.start, 0L), Math.max(range.end, 0L));
    }

    public static final class CalendarUtils {
        /**
         * Returns midnight today in the default time zone and locale, shifted by days; e.g. -1
         * gives yesterday's midnight.
         */
        public static final Calendar startOfDayPlus(final int days) {
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Runs after the clock fields are zeroed. Calendar.add carries over month and year
            // ends, so adding 1 on December 31 yields January 1.
            calendar.add(Calendar.DAY_OF_YEAR, days);
            Logger.log(-233710626741621L);
            return calendar;
        }
    }
}
