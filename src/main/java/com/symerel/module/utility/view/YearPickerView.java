/*
 * Shows every year from minYear to maxYear, inclusive, as text in a wheel and turns the selected
 * entry back into an int. The year list is rebuilt from the two bounds whenever either one
 * changes, and both setters then notify the wheel so it redraws. Selection events arrive in
 * onItemSelected, which parses the text at that position and hands the year to the listener, if
 * one is set.
 */
package com.symerel.module.utility.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lormevan.consumer.ui.view.WheelPicker;
import com.symerel.consumer.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Convenience implementation of {@link WheelPicker} allowing selection of a year from a list. The
 * list shows every year from the minimum to the maximum year, by default 1900 to the current year.
 */
public class YearPickerView extends WheelPicker {

	// Range of displayed years
	private int minYear = 1900;
	/**
	 * Defaults to the current year from Utils.getEnglishCalendar, read once when the view is
	 * created.
	 */
	private int maxYear = Utils.getEnglishCalendar().get(Calendar.YEAR);

	// Listener
	private OnYearSelectedListener yearSelectedListener;

	// Adapter
	WheelPicker.Adapter adapter = new WheelPicker.Adapter();

	public YearPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(adapter);
		updateYears();
	}

	private String formatYear(int year){
		return String.valueOf(year);
	}

	private void updateYears(){

		List<String> displayedValues=new ArrayList<>();
		// Both ends are included, so 1900 to 2000 gives 101 entries. If minYear is greater than
		// maxYear, the list is empty.
		for (int i = minYear; i <= maxYear; i++) {
			displayedValues.add(formatYear(i));
		}
		adapter.setData(displayedValues);
	}

	private int getYearAtPosition(int position){
		// Parses the adapter's entry, so the value returned always matches the text shown at that
		// position.
		return Utils.parseIntSafe(adapter.getItem(position));
	}

	public void setMaxYear(int maxYear){
		this.maxYear = maxYear;
		updateYears();
		// Called after updateYears, so the wheel refreshes against the rebuilt list.
		notifyDatasetChanged();
	}

	public void setMinYear(int minYear){
		this.minYear = minYear;
		updateYears();
		notifyDatasetChanged();
	}

	@Override
	public void onItemCurrentScroll(int position, Object item) {
	}

	@Override
	public void onItemSelected(int position, Object item) {
		if (yearSelectedListener != null) {
			yearSelectedListener.onYearSelected(this, position, getYearAtPosition(position));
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

    public int getYear() {
        return getYearAtPosition(super.getCurrentItemPosition());
    }

	public void setYear(int year) {
		// Finds the position by the same text that formatYear produced when the list was built.
		// findItemPosition reads a missing year as 0, so the list is searched directly.
		int yearPosition = adapter.getData().indexOf(formatYear(year));
		if (yearPosition >= 0) {
			setSelectedItemPosition(yearPosition);
		}
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.yearSelectedListener = listener;
    }

    /**
     * Interface definition for a callback to be invoked when a year has been selected.
     */
    public interface OnYearSelectedListener {
        /**
         * Called upon selecting a year.
         *
         * @param picker   The view associated with this listener.
         * @param position The position of the selected item in the year list.
         * @param year     The value of the year that has been selected
         */
        void onYearSelected(YearPickerView picker, int position, int year);
    }

}
