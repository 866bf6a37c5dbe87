/*
 * A date wheel made of separate year, month and day wheels, styled from XML attributes. The
 * constructor first reads the attributes, then inflates the layout and applies those styles to all
 * three wheels. Changing the year or month calls syncDayPicker, which limits the months and days
 * to those not later than the current calendar date when the calendar's year is selected, and
 * otherwise shows 12 months and the full length of the month. setDate sets the wheels in year,
 * month, day order so that the day wheel has the right length before a day is chosen.
 */
package com.symerel.module.utility.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lormevan.hotel.loginmodule.R;
import com.lormevan.consumer.ui.view.WheelPicker;
import com.symerel.consumer.utils.Utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 日期滚轮选择View
 */
public class DatePickerView extends LinearLayout {

    private DayPickerView dayPicker;
    private MonthPickerView monthPicker;
    private YearPickerView yearPicker;

    private DayPickerView.OnDaySelectedListener dayListener;
    private MonthPickerView.OnMonthSelectedListener monthListener;
    private YearPickerView.OnYearSelectedListener yearListener;

    private boolean cyclic;
    private int textColor;
    private int textSize;
    private boolean curved;
    private int visibleItemCount;
    private boolean mustBeOnFuture;
    private int selectorHeight;
    private int selectedTextColor;
    private int selectorColor;
    private int defaultVisibleItemCount = 5;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes must be read first, because applyPickerStyle inside initViews copies the
        // colors, sizes and flags onto each wheel.
        readAttributes(context, attrs, defStyle);
        initViews(context);

    }

    private void initViews(Context context) {
        inflate(context, R.layout.date_picker_view, this);

        dayPicker = findViewById(R.id.day_picker_view);
        monthPicker = findViewById(R.id.month_picker_view);
        yearPicker = findViewById(R.id.year_picker_view);

        // Picking a day affects no other wheel, so this listener has an empty body.
        dayListener = new DayPickerView.OnDaySelectedListener() {
            @Override
            public void onDaySelected(DayPickerView picker, int position, String name, int day) {

            }
        };

        monthListener = new MonthPickerView.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(MonthPickerView picker, int position, String name, int month) {
                // A new month can have a different length, or be clamped in the calendar's year,
                // so the day wheel is rebuilt.
                syncDayPicker();
            }
        };

        yearListener = new YearPickerView.OnYearSelectedListener() {
            @Override
            public void onYearSelected(YearPickerView picker, int position, int year) {
                // A change of year can alter February's length and whether the current-year limits
                // apply, so both the month and day wheels are refreshed.
                syncDayPicker();
            }
        };

        dayPicker.setOnDaySelectedListener(dayListener);
        monthPicker.setOnMonthSelectedListener(monthListener);
        yearPicker.setOnYearSelectedListener(yearListener);
        applyPickerStyle();
        afterInit();
    }

    private void afterInit() {


    }

    private void applyPickerStyle() {
        // Guards against a layout that lacks any of the three wheel ids, in which case no style is
        // applied.
        if (dayPicker == null || monthPicker == null || yearPicker == null) {
            return;
        }

        List<WheelPicker> pickers = Arrays.asList(dayPicker, monthPicker, yearPicker);
        for (WheelPicker picker : pickers) {
            picker.setItemTextColor(textColor);
            picker.setSelectedItemTextColor(selectedTextColor);
            picker.setItemTextSize(textSize);
            picker.setVisibleItemCount(visibleItemCount);
            picker.setCurved(curved);
            picker.setCyclic(cyclic);
            picker.setVisibleItemCount(defaultVisibleItemCount);
        }
    }

    public void setDate(int year, int month, int day) {
        // The year and month are set first and the day wheel is resized before the day is chosen,
        // so a day such as 29 lands on a wheel that already has that many entries.
        yearPicker.setYear(year);
        monthPicker.setMonth(month);
        syncDayPicker();
        dayPicker.setDay(day);
    }

    public int getDay() {
        return dayPicker.getDay();
    }

    public int getMonth() {
        return monthPicker.getMonth();
    }

    public int getYear() {
        return yearPicker.getYear();
    }

    public void setMaxYear(int maxYear) {
        yearPicker.setMaxYear(maxYear);
    }

    public void setMinYear(int minYear) {
        yearPicker.setMinYear(minYear);
    }

    private void syncDayPicker() {
        // The calendar's own year, month and day act as the upper limit, and after the sets below
        // the same object is used to count days.
        Calendar calendar = Utils.getEnglishCalendar();

        // The month wheel's value is compared with and written to Calendar.MONTH directly, so it
        // uses the same zero-based numbering.
        int dayIndex = monthPicker.getMonth();

        // In the calendar's year, clamps the month to the calendar's month. With the calendar in
        // March (MONTH 2), a selected month 5 becomes 2 and month 1 stays 1.
        int dayIndex2 = dayIndex > calendar.get(Calendar.MONTH) && yearPicker.getYear() == calendar.get(Calendar.YEAR) ? calendar.get(Calendar.MONTH) : monthPicker.getMonth();
        int yearIndex = yearPicker.getYear();
        // Zero means no current-day limit applies; it is then filled from the month's real length
        // below.
        int dayCount = 0;

        // In the calendar's year, only months up to the calendar's month are shown, so MONTH 2
        // gives three months; in that same month the day wheel stops at the calendar's day of
        // month, for example 17 days on the 17th.
        if (yearIndex == calendar.get(Calendar.YEAR)) {
            monthPicker.setDisplayedMonthCount(calendar.get(Calendar.MONTH) + 1);
            monthPicker.notifyDatasetChanged();
            if (dayIndex2 == calendar.get(Calendar.MONTH)) {
                dayCount = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            // Any other year shows all twelve months.
            monthPicker.setDisplayedMonthCount(12);
            monthPicker.notifyDatasetChanged();
        }

        // The day is set to 1 before the month length is read, so that a larger day such as 31
        // cannot roll the date into the following month; with year 2024 and month 1 the maximum
        // comes out as 29.
        calendar.set(Calendar.MONTH, dayIndex2);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearIndex);
        if (dayCount == 0) {
            dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        // The day wheel's entries are replaced by the numbers from 1 to dayCount.
        dayPicker.setDayCount(dayCount);
        dayPicker.notifyDatasetChanged();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Values that are missing from the XML fall back to the color and dimension resources or
        // the constants below; the TypedArray must be recycled once it has been read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DatePickerView, defStyle, 0);
        final Resources res = getResources();

        textColor = a.getColor(R.styleable.DatePickerView_picker_textColor,
                res.getColor(R.color.gray_color_666666));

        selectedTextColor = a.getColor(R.styleable.DatePickerView_picker_selectedTextColor,
                res.getColor(R.color.red_color_F20220));

        selectorColor = a.getColor(R.styleable.DatePickerView_picker_selectorColor,
                res.getColor(R.color.picker_default_selector_color));

        selectorHeight = a.getDimensionPixelSize(R.styleable.DatePickerView_picker_selectorHeight,
                res.getDimensionPixelSize(R.dimen.wheelSelectorHeight_date));

        textSize = a.getDimensionPixelSize(R.styleable.DatePickerView_picker_textSize,
                res.getDimensionPixelSize(R.dimen.wallet_page_text_size));

        curved = a.getBoolean(R.styleable.DatePickerView_picker_curved, false);
        // Wheels wrap around unless the layout turns this off.
        cyclic = a.getBoolean(R.styleable.DatePickerView_picker_cyclic, true);
        mustBeOnFuture = a.getBoolean(R.styleable.DatePickerView_picker_mustBeOnFuture, false);
        // Three visible rows is the default when the attribute is absent.
        visibleItemCount = a.getInt(R.styleable.DatePickerView_picker_visibleItemCount, 3);

        a.recycle();
    }

}
