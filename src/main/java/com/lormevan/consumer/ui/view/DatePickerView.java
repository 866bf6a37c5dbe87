/*
 * Combines three wheel pickers for day, month and year inflated from date_picker_view, styles them
 * from XML attributes, and keeps the day wheel's length matched to the selected month and year.
 * The constructor reads the attributes before inflating, because applyAttributes uses the values
 * read. The month and year selection listeners call updateDayCount, which rebuilds the day list
 * from a Calendar; the day listener does nothing. The getters and the min/max year setters pass
 * straight through to the individual wheels.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;

import java.util.Arrays;
import java.util.Calendar;

import unnamed.AppUtils;

public class DatePickerView extends LinearLayout {
    public DayPickerView dayPickerView;
    public DayPickerView.OnDaySelectedListener dayListener;
    public MonthPickerView monthPickerView;
    public MonthPickerView.OnMonthSelectedListener monthListener;
    public YearPickerView yearPickerView;
    public YearPickerView.OnYearSelectedListener yearListener;
    /**
     * Set to 3 in the constructor before initialize runs, because applyAttributes reads it.
     */
    public int defaultVisibleItemCount;
    public boolean curved;
    public boolean cyclic;
    public int itemTextColor;
    public int selectedItemTextColor;
    public int itemTextSize;
    public int visibleItemCount;
    public int selectorColor;
    public int selectorHeight;
    public boolean wrapped;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.defaultVisibleItemCount = 3;
        initialize(context, attrs, 0);
    }

    public final void initialize(Context context, AttributeSet attrs, int defStyle) {
        readAttributes(context, attrs, defStyle);
        initViews(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read by index within R.styleable.DatePickerView; the second argument of
        // each getter is the fallback used when the XML leaves that attribute out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DatePickerView, defStyle, 0);
        Resources resources = getResources();
        this.itemTextColor = typedArray.getColor(6, resources.getColor(R.color.picker_default_text_color));
        this.selectedItemTextColor = typedArray.getColor(3, resources.getColor(R.color.picker_default_selected_text_color));
        this.selectorColor = typedArray.getColor(4, resources.getColor(R.color.picker_default_selector_color));
        this.selectorHeight = typedArray.getDimensionPixelSize(5, resources.getDimensionPixelSize(R.dimen.wheelSelectorHeight));
        this.itemTextSize = typedArray.getDimensionPixelSize(7, resources.getDimensionPixelSize(R.dimen.WheelItemTextSize));
        this.curved = typedArray.getBoolean(0, false);
        // Cyclic defaults to true, curved and wrapped default to false, and the visible count
        // defaults to three items.
        this.cyclic = typedArray.getBoolean(1, true);
        this.wrapped = typedArray.getBoolean(2, false);
        this.visibleItemCount = typedArray.getInt(8, 3);
        // The TypedArray must be recycled after the last read and must not be used afterwards.
        typedArray.recycle();
    }

    public final void initViews(Context context) {
        // Inflates into this LinearLayout, so the three wheels become its children and
        // findViewById can find them.
        inflate(context, R.layout.date_picker_view, this);
        this.dayPickerView = findViewById(R.id.day_picker_view);
        this.monthPickerView = findViewById(R.id.month_picker_view);
        this.yearPickerView = findViewById(R.id.year_picker_view);
        this.dayListener = new DayPickerView.OnDaySelectedListener() {
            @Override
            public void onDaySelected(DayPickerView view, int position, String day, int dayValue) {
            }
        };
        this.monthListener = new MonthPickerView.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(MonthPickerView view, int position, String month, int monthValue) {
                updateDayCount();
            }
        };
        this.yearListener = new YearPickerView.OnYearSelectedListener() {
            @Override
            public void onYearSelected(YearPickerView view, int position, int year) {
                updateDayCount();
            }
        };
        // The listeners are attached before applyAttributes and setupDefaults run.
        this.dayPickerView.setOnDaySelectedListener(this.dayListener);
        this.monthPickerView.setOnMonthSelectedListener(this.monthListener);
        this.yearPickerView.setOnYearSelectedListener(this.yearListener);
        applyAttributes();
        setupDefaults();
    }

    public void setDate(int year, int month, int day) {
        // Year and month are set first so that updateDayCount sizes the day list for the new month
        // before setDay picks position day - 1; for example, day 31 needs a list of 31 items.
        this.yearPickerView.setYear(year);
        this.monthPickerView.setMonth(month);
        /* Update the day count because the year or month has changed */
        updateDayCount();
        this.dayPickerView.setDay(day);
    }

    public final void applyAttributes() {
        // Returns without styling anything if the inflated layout lacks any of the three wheels.
        if (this.dayPickerView == null || this.monthPickerView == null || this.yearPickerView == null) {
            return;
        }
        for (WheelPicker wheelPicker : Arrays.asList(new WheelPicker[]{this.dayPickerView, this.monthPickerView, this.yearPickerView})) {
            wheelPicker.setItemTextColor(this.itemTextColor);
            wheelPicker.setSelectedItemTextColor(this.selectedItemTextColor);
            wheelPicker.setItemTextSize(this.itemTextSize);
            wheelPicker.setVisibleItemCount(this.visibleItemCount);
            wheelPicker.setCurved(this.curved);
            wheelPicker.setCyclic(this.cyclic);
            wheelPicker.setVisibleItemCount(this.defaultVisibleItemCount);
        }
    }

    public final void setupDefaults() {

    }

    public int getDay() {
        return this.dayPickerView.getDay();
    }

    public int getMonth() {
        return this.monthPickerView.getMonth();
    }

    public int getYear() {
        return this.yearPickerView.getYear();
    }

    public void setMaxYear(int maxYear) {
        this.yearPickerView.setMaxYear(maxYear);
    }

    public void setMinYear(int minYear) {
        this.yearPickerView.setMinYear(minYear);
    }

    /**
     * The day count comes from Calendar.getActualMaximum, for example 29 for February of a leap
     * year and 30 for April.
     */
    public final void updateDayCount() {
        int monthPos = monthPickerView.getMonth();
        int currentYear = yearPickerView.getYear();

        Calendar cal = AppUtils.getEnglishCalendar();
        // The day is set to 1 before the month, so a calendar on the 31st does not roll into the
        // next month when a shorter month is set.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, monthPos);
        cal.set(Calendar.YEAR, currentYear);

        int daysInCurrentMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rebuilds the day wheel items as "1" up to the number of days in the month.
        dayPickerView.populateDays(daysInCurrentMonth);
        dayPickerView.updateCurrentItem();
    }
}
