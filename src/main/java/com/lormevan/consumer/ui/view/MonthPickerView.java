/*
 * A wheel picker that lists month names from the month_list string array. A selection is passed to
 * the listener with its index, its name and a month value. toMonth returns the position unchanged,
 * so month values are zero-based positions in that array, and setMonth takes the same values.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lormevan.consumer.R;

import java.util.Arrays;
import java.util.List;

public class MonthPickerView extends WheelPicker {


    public WheelPicker.Adapter monthAdapter;
    public OnMonthSelectedListener monthSelectedListener;

    public MonthPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setAdapter(monthAdapter = new WheelPicker.Adapter());
        populateMonths();
    }

    @Override
    public int getDefaultItemPosition() {
        // The wheel starts on the first entry of the array.
        return 0;
    }

    @Override
    public void onCurrentItemChanged(int position, Object item) {
    }

    @Override
    public void onItemSelected(int position, Object item) {
        if (monthSelectedListener != null) {
            // The cast to String holds because the adapter is filled only from the string array.
            monthSelectedListener.onMonthSelected(this, position, (String) item, toMonth(position));
        }
    }

    public final void populateMonths() {
        List months = Arrays.asList(getResources().getStringArray(R.array.month_list));
        monthAdapter.setData(months);
    }

    public final int toMonth(int month) {
        return month;
    }

    public int getMonth() {
        return toMonth(super.getCurrentItemPosition());
    }

    public void setMonth(int month) {
        setSelectedItemPosition(month);
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener monthSelectedListener) {
        this.monthSelectedListener = monthSelectedListener;
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(MonthPickerView monthPickerView, int selectedMonthIndex, String selectedMonthName, int month);
    }
}
