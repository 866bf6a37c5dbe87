/*
 * Reads the calendar's theme attributes once and turns each one into a ready style object: eight
 * ItemStyle values for day and year cells, and a Paint set to the range color. Every field is set
 * in the constructor from the same TypedArray, which is recycled only after the last read.
 */
package unnamed;

import com.google.android.material.resources.MaterialResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarStyle {

    /**
     * Day styles, each built from the matching MaterialCalendar attribute; a missing attribute
     * yields resource id 0.
     */
    public final ItemStyle dayStyle;
    public final ItemStyle dayInvalidStyle;
    public final ItemStyle daySelectedStyle;
    public final ItemStyle dayTodayStyle;
    /**
     * Paint whose color is the default color of the rangeFillColor state list, so colors for other
     * states are dropped.
     */
    public final Paint rangeFillPaint;

    /**
     * Year styles, read the same way as the day styles.
     */
    public final ItemStyle yearStyle;
    public final ItemStyle yearSelectedStyle;
    public final ItemStyle yearTodayStyle;

    public CalendarStyle(Context context) {
        // Attributes come from the style resolved for materialCalendarStyle, looked up with MaterialCalendar's
        // canonical name.
        TypedArray a =
                context.obtainStyledAttributes(
                        ThemeAttributes.resolveStyle(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()),
                        R.styleable.MaterialCalendar);
        dayStyle =
                ItemStyle.create(
                        context,
                        a.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        dayInvalidStyle =
                ItemStyle.create(
                        context,
                        a.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        daySelectedStyle =
                ItemStyle.create(
                        context,
                        a.getResourceId(
                                R.styleable.MaterialCalendar_daySelectedStyle, 0));
        dayTodayStyle =
                ItemStyle.create(
                        context,
                        a.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        // Read as a state list while the TypedArray is still open, then reduced to one color
        // below.
        ColorStateList rangeFillColor =
                MaterialResources.getColorStateList(
                        context, a, R.styleable.MaterialCalendar_rangeFillColor);
        yearStyle =
                ItemStyle.create(
                        context,
                        a.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        yearSelectedStyle =
                ItemStyle.create(
                        context,
                        a.getResourceId(
                                R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        yearTodayStyle =
                ItemStyle.create(
                        context,
                        a.getResourceId(
                                R.styleable.MaterialCalendar_yearTodayStyle, 0));
        rangeFillPaint = new Paint();
        rangeFillPaint.setColor(rangeFillColor.getDefaultColor());
        // Must stay after every read, because the array cannot be used once it is recycled.
        a.recycle();
    }
}
