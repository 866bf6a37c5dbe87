/*
 * Drives a day wheel whose items are the strings "1" to N, so an item's position is the day minus
 * one. Selections are reported to OnDaySelectedListener with both the text and the parsed day
 * number. setDay and getDay convert between a day and a position.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class DayPickerView extends WheelPicker {
    public WheelPicker.Adapter dayAdapter;
    public OnDaySelectedListener daySelectedListener;

    public interface OnDaySelectedListener {
        void onDaySelected(DayPickerView dayPickerView, int position, String dayText, int day);
    }

    public DayPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.dayAdapter = new WheelPicker.Adapter();
        setAdapter(this.dayAdapter);
        // Starts with 31 days so that any day can be selected before a month is known.
        populateDays(31);
    }

    @Override
    public void onCurrentItemChanged(int position, Object item) {
    }

    @Override
    public int getDefaultItemPosition() {
        return 0;
    }

    @Override
    public void onItemSelected(int position, Object item) {
        OnDaySelectedListener onDaySelectedListener = this.daySelectedListener;
        if (onDaySelectedListener != null) {
            // The item is cast to String because populateDays only stores strings.
            onDaySelectedListener.onDaySelected(this, position, (String) item, getDayFromPosition(position));
        }
    }

    public final int getDayFromPosition(int position) {
        // Parses the item text back into a number; for example, position 14 holds "15".
        return StringUtils.parseInt(this.dayAdapter.getItem(position));
    }

    public void populateDays(int daysInMonth) {
        List arrayList = new ArrayList();
        for (int day = 1; day <= daysInMonth; day++) {
            arrayList.add(String.valueOf(day));
        }
        // Replaces the whole list; a zero or negative count gives an empty list.
        this.dayAdapter.setData(arrayList);
    }

    public int getDay() {
        return getDayFromPosition(super.getCurrentItemPosition());
    }

    public void setDay(int day) {
        // Day 1 maps to position 0 and day 31 to position 30, so the day must fit the current
        // list.
        setSelectedItemPosition(day - 1);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
        this.daySelectedListener = onDaySelectedListener;
    }
}
