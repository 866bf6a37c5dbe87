/*
 * A wheel whose items are the day numbers from 1 to a count, stored as strings. The adapter is
 * created and attached in the constructor, which starts it with 31 days, and setDayCount replaces
 * its data. Days are read back by parsing the item text at a position, so position p holds day p +
 * 1. setDay relies on this when it selects position day - 1.
 */
package com.symerel.module.utility.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lormevan.consumer.ui.view.WheelPicker;
import com.symerel.consumer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 天数滚轮选择View
 */
public class DayPickerView extends WheelPicker {

    Adapter adapter;

    private OnDaySelectedListener daySelectedListener;

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new Adapter();
        setAdapter(adapter);

        // Starts with the longest month length until a date picker resizes it.
        setDayCount(31);
    }

    private int getDayAt(int index) {
        return Utils.parseIntSafe(adapter.getItemText(index));
    }

    public void setDayCount(int count) {
        List<String> days = new ArrayList<>();
        // For a count of 3 the items are "1", "2" and "3"; a count of 0 or less leaves the wheel
        // empty.
        for (int i = 1; i <= count; i++) {
            days.add(String.valueOf(i));
        }

        adapter.setData(days);
    }

    public int getDay() {
        return getDayAt(super.getCurrentItemPosition());
    }

    @Override
    public int getDefaultItemPosition() {
        // Selection starts on the first item, which is day 1.
        return 0;
    }

    @Override
    public String getFormattedValue(Object rawValue) {
        return (String) rawValue;
    }

    @Override
    public void onItemCurrentScroll(int position, Object item) {

    }

    @Override
    public void onItemSelected(int position, Object item) {
        if (daySelectedListener != null) {
            // The listener receives both the item label and its parsed day number.
            daySelectedListener.onDaySelected(this, position, (String) item, getDayAt(position));
        }
    }

    public void setDay(int day) {
        // Day 1 maps to position 0, and a day larger than the current count maps past the last
        // item.
        setSelectedItemPosition(day - 1);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.daySelectedListener = listener;
    }

    public interface OnDaySelectedListener {

        void onDaySelected(DayPickerView picker, int position, String dayName, int day);
    }

}
