/*
 * Shows the month numbers "1" to "12" in a wheel and reports each selection as a zero-based
 * position. The constructor installs one shared adapter and fills it with all twelve numbers.
 * setDisplayedMonthCount can later cut that list down to its first entries. The wheel's selection
 * events reach onItemSelected, which passes them on to the registered listener, if one is set.
 */
package com.symerel.module.utility.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lormevan.consumer.ui.view.WheelPicker;

import java.util.Arrays;
import java.util.List;

/**
 * Convenience implementation of {@link WheelPicker} allowing selection of a month from a list. The
 * list shows the month numbers 1 to 12.
 */
public class MonthPickerView extends WheelPicker {

    // Default english month names
    private static final String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
            "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] monthNumbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9",
            "10", "11", "12"};

    // Listener
    private OnMonthSelectedListener monthSelectedListener;

    // Adapter
    WheelPicker.Adapter adapter = new WheelPicker.Adapter();

    public MonthPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        // Runs after setAdapter, so the list it fills belongs to the adapter the wheel is using.
        setDisplayedMonthCount(monthNumbers.length);
    }

    @Override
    public void onItemCurrentScroll(int position, Object item) {
    }

    @Override
    public void onItemSelected(int position, Object item) {
        if (monthSelectedListener != null) {
            // The month passed equals the position, so picking "3" at position 2 reports month 2.
            monthSelectedListener.onMonthSelected(this, position, (String) item, toMonth(position));
        }
    }

    @Override
    public int getDefaultItemPosition() {
        return 0;
    }

    @Override
    public String getFormattedValue(Object value) {
        return null;
    }

    public int getMonth() {
        // Reads the wheel's current position and maps it through toMonth, so the result is
        // zero-based.
        return toMonth(super.getCurrentItemPosition());
    }

    public void setMonth(int month) {
        // The argument is used directly as a list position, with no offset applied.
        setSelectedItemPosition(month);
    }

    public void setDisplayedMonthCount(int count) {
        List<String> monthList = Arrays.asList(monthNumbers);
        // Keeps only the first count entries, so a count of 6 shows "1" to "6". A count below 0 or
        // above 12 makes subList throw IndexOutOfBoundsException.
        adapter.setData(monthList.subList(0, count));
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.monthSelectedListener = listener;
    }

    /*
     * The month value is the zero-based list position.
     */
    private int toMonth(int position) {
        return position;
    }

    /**
     * Interface definition for a callback to be invoked when a month has been selected.
     */
    public interface OnMonthSelectedListener {
        /**
         * Called upon selecting a month.
         *
         * @param picker   The view associated with this listener.
         * @param position The position of the selected item in the month list.
         * @param value    The value of the month that has been selected.
         * @param month    The zero-based month that has been selected.
         */
        void onMonthSelected(MonthPickerView picker, int position, String value, int month);
    }
}
