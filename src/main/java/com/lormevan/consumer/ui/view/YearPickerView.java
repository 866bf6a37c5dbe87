/*
 * Wheel picker that lists the years from minYear to maxYear inclusive as decimal strings, by
 * default from 1900 through the current year. Changing either bound rebuilds the list and
 * refreshes the wheel. A position is turned back into a year by parsing its item text, and
 * selections are reported to an optional listener.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.StringUtils4;

public class YearPickerView extends WheelPicker {

    public OnYearSelectedListener listener;
    public WheelPicker.Adapter adapter;
    public int minYear = 1900;
    /**
     * The current year, read when the picker is created.
     */
    public int maxYear = AppUtils2.getEnglishCalendar().get(Calendar.YEAR);

    public YearPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The adapter must exist before populateYears fills it.
        setAdapter(adapter = new WheelPicker.Adapter());
        populateYears();
    }

    @Override
    public int getDefaultItemPosition() {
        return 0;
    }

    @Override
    public void onCurrentItemChanged(int position, Object data) {
    }

    /**
     * Parses the item text back to a number; position 0 is minYear, so with minYear 1900, position
     * 5 gives 1905.
     */
    public final int getYearAt(int position) {
        return StringUtils4.toInt(adapter.getItem(position));
    }

    public final String formatYear(int year) {
        return String.valueOf(year);
    }

    public final void populateYears() {
        List<Object> years = new ArrayList<>();
        // When minYear exceeds maxYear, the list is empty.
        for (int year = minYear; year <= maxYear; year++) {
            years.add(formatYear(year));
        }
        adapter.setData(years);
    }

    public int getYear() {
        return getYearAt(getCurrentItemPosition());
    }

    @Override
    public void onItemSelected(int position, Object data) {
        if (listener != null) {
            listener.onYearSelected(this, position, getYearAt(position));
        }
    }

    public void setMaxYear(int maxYear) {
        // Rebuilds the whole list from the new bound, then asks the wheel to refresh its items.
        this.maxYear = maxYear;
        populateYears();
        refreshItems();
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
        populateYears();
        refreshItems();
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.listener = listener;
    }

    public void setYear(int year) {
        // findItemPosition reads a missing year as 0, so the list is searched directly: a year
        // outside the range is not found and the current selection stays where it is.
        int position = adapter.getData().indexOf(formatYear(year));
        if (position >= 0) {
            setSelectedItemPosition(position);
        }
    }

    public interface OnYearSelectedListener {
        void onYearSelected(YearPickerView picker, int position, int year);
    }
}
