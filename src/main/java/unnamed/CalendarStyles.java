/*
 * Reads the calendar style resolved from the materialCalendarStyle theme attribute and builds one
 * CalendarDayStyle per day or year state plus a divider Paint, all fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.pridatia.logcat.reader.R;

/**
 * Pulls out the calendar day styles for the main view elements.
 */
public final class CalendarStyles {

    public final Paint linePaint;

    public final CalendarDayStyle daySelectedStyle;
    public final CalendarDayStyle dayInvalidStyle;
    public final CalendarDayStyle dayStyle;
    public final CalendarDayStyle yearStyle;
    public final CalendarDayStyle yearSelectedStyle;
    public final CalendarDayStyle rangeStyle;
    public final CalendarDayStyle todayDayStyle;

    public CalendarStyles(Context context) {
        // The style id comes from the theme attribute's resolved data; the indices below are
        // positions in ViewUtils.CALENDAR_ATTRS, so reordering that array changes which style each
        // field gets.
        TypedArray attributes = context.obtainStyledAttributes(
                AttributeResolver.resolveRequired(R.attr.materialCalendarStyle, context,
                        com.google.android.material.datepicker.c.class.getCanonicalName()).data,
                ViewUtils.CALENDAR_ATTRS);

        // An absent attribute yields resource id 0, which is handed to CalendarDayStyle.create as
        // is.
        dayStyle = CalendarDayStyle.create(context, attributes.getResourceId(3, 0));
        daySelectedStyle = CalendarDayStyle.create(context, attributes.getResourceId(1, 0));
        todayDayStyle = CalendarDayStyle.create(context, attributes.getResourceId(2, 0));
        yearStyle = CalendarDayStyle.create(context, attributes.getResourceId(4, 0));
        ColorStateList divider = ColorUtils.getColorStateList(context, attributes, 6);
        // Only the default color of the divider list is kept; state-dependent colors are dropped.
        linePaint = new Paint();
        linePaint.setColor(divider.getDefaultColor());

        yearSelectedStyle = CalendarDayStyle.create(context, attributes.getResourceId(8, 0));
        rangeStyle = CalendarDayStyle.create(context, attributes.getResourceId(7, 0));
        dayInvalidStyle = CalendarDayStyle.create(context, attributes.getResourceId(9, 0));
        attributes.recycle();
    }
}
