/*
 * Describes each preset by its label resource, whether it counts back from the log's end, and its
 * length in milliseconds.
 */
package unnamed;

import com.pridatia.logcat.reader.R;

import java.util.concurrent.TimeUnit;

/**
 * Presets of the time tab. The six relative ones (ordinals 0 to 5) cover durationMillis back from
 * the end of the log; TODAY starts at today's midnight, YESTERDAY covers the day before.
 */
public enum DateRangeType {
    /**
     * Ordinals follow the order of declaration, so inserting a constant here moves the relative
     * presets out of the ordinals 0 to 5.
     */
    LAST_5_MINUTES(R.string.time_last_5_minutes, true, TimeUnit.MINUTES.toMillis(5)),
    LAST_15_MINUTES(R.string.time_last_15_minutes, true, TimeUnit.MINUTES.toMillis(15)),
    LAST_HOUR(R.string.time_last_hour, true, TimeUnit.HOURS.toMillis(1)),
    LAST_3_HOURS(R.string.time_last_3_hours, true, TimeUnit.HOURS.toMillis(3)),
    LAST_6_HOURS(R.string.time_last_6_hours, true, TimeUnit.HOURS.toMillis(6)),
    LAST_12_HOURS(R.string.time_last_12_hours, true, TimeUnit.HOURS.toMillis(12)),
    /**
     * TODAY and YESTERDAY are tied to calendar days rather than to the log's end, so relative is
     * false for them. Their span is one day, which is 86400000 ms.
     */
    TODAY(R.string.time_today, false, TimeUnit.DAYS.toMillis(1)),
    YESTERDAY(R.string.time_yesterday, false, TimeUnit.DAYS.toMillis(1));

    public final int labelResId;
    public final boolean relative;
    public final long durationMillis;

    DateRangeType(int labelResId, boolean relative, long durationMillis) {
        this.labelResId = labelResId;
        this.relative = relative;
        this.durationMillis = durationMillis;
    }
}
