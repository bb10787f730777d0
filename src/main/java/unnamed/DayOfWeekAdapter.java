/*
 * Supplies the weekday header cells of a calendar grid, one per day, rotated so the week starts at
 * firstDayOfWeek. getItem and getView use the same wrap: position plus firstDayOfWeek, reduced by
 * daysInWeek when it passes the end. For firstDayOfWeek from 1 to daysInWeek, this gives a
 * Calendar day value in that same range.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridatia.logcat.reader.R;

import java.util.Calendar;
import java.util.Locale;

public final class DayOfWeekAdapter extends BaseAdapter {

    /**
     * Narrow names are used from API 26, when Calendar.NARROW_FORMAT became available; older
     * versions use short names.
     */
    public static final int DISPLAY_NAME_STYLE = Build.VERSION.SDK_INT >= 26 ? Calendar.NARROW_FORMAT : Calendar.SHORT;
    public final Calendar calendar = CalendarUtils.getCalendar(null);
    public final int daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    public final int firstDayOfWeek;

    public DayOfWeekAdapter()
    {
        super();
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();

    }

    public DayOfWeekAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public final int getCount() {
        return daysInWeek;
    }

    @Override
    public final Object getItem(int position) {
        // Positions past the end of the week have no day, so they yield null.
        if (position >= daysInWeek) {
            return null;
        }

        // With firstDayOfWeek 2 and 7 days, position 0 gives 2, and position 6 gives 8, which
        // wraps to 1.
        int day = position + firstDayOfWeek;
        return day > daysInWeek ? day - daysInWeek : day;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (convertView == null) {
            view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }

        int day = position + firstDayOfWeek;
        int daysInWeek = this.daysInWeek;
        day = day > daysInWeek ? day - daysInWeek : day;

        // Field 7 is Calendar.DAY_OF_WEEK and style 2 is Calendar.LONG. The shared calendar is set
        // to the column's day before each lookup. The label uses the view's configured locale,
        // while the content description uses the full name in the default locale.
        this.calendar.set(7, day);
        view.setText(this.calendar.getDisplayName(7, DISPLAY_NAME_STYLE, view.getResources().getConfiguration().locale));
        view.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(7, 2, Locale.getDefault())));
        return view;
    }
}
