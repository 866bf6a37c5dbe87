/*
 * Stand-in for the calendar library's picker (the app uses a modified times-square calendar that no
 * registry serves): a scrolling list of month grids between two dates, where the user selects one
 * day, several, or a range. Besides the selection it draws a highlighted range and a start/end
 * indicator, and lets decorators restyle each day.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarCellBinder;

public class CalendarPickerView extends ListView {

    public enum SelectionMode { SINGLE, MULTIPLE, RANGE }

    /** Hears taps on days: a may take a tap for itself, b and c tell of days selected and unselected. */
    public interface j {
        /** Returns true when the tap is handled here and must not change the selection. */
        boolean a(Date date);

        void b(Date date);

        void c(Date date);
    }

    public interface DateSelectableFilter {
        boolean isDateSelectable(Date date);
    }

    /** Sets up a picker that init has given its dates. */
    public class Initializer {
        public Initializer a(SelectionMode mode) {
            selectionMode = mode != null ? mode : SelectionMode.SINGLE;
            selectedDates.clear();
            refresh();
            return this;
        }
    }

    private final List<Calendar> months = new ArrayList<>();
    private final List<Date> selectedDates = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private Date minDate;
    private Date maxDate;
    private Date indicatorStartDate;
    private Date indicatorEndDate;
    private Date highlightRangeStartDate;
    private Date highlightRangeEndDate;
    private DateSelectableFilter dateSelectableFilter;
    private List<CalendarCellBinder> decorators = new ArrayList<>();
    private j dateListener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setAdapter(adapter);
    }

    /** Shows the months from minDate's to the one before maxDate; days outside [minDate, maxDate) can't be picked. */
    public Initializer N(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        this.minDate = startOfDay(minDate);
        this.maxDate = startOfDay(maxDate);
        months.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTime(new Date(this.maxDate.getTime() - 1));
        while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || (month.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                && month.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        return new Initializer();
    }

    public void setDateSelectableFilter(DateSelectableFilter filter) {
        this.dateSelectableFilter = filter;
        refresh();
    }

    public List<CalendarCellBinder> getDecorators() {
        return decorators;
    }

    public void setDecorators(List<CalendarCellBinder> decorators) {
        this.decorators = decorators != null ? decorators : new ArrayList<>();
        refresh();
    }

    public void setOnDateSelectedListener(j listener) {
        this.dateListener = listener;
    }

    public List<Date> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    public Date getIndicatorStartDate() {
        return indicatorStartDate;
    }

    public Date getIndicatorEndDate() {
        return indicatorEndDate;
    }

    public Date getHighlightRangeStartDate() {
        return highlightRangeStartDate;
    }

    public Date getHighlightRangeEndDate() {
        return highlightRangeEndDate;
    }

    /** Sets the highlighted range's end. */
    public void a0(Date date) {
        highlightRangeEndDate = startOfDay(date);
        refresh();
    }

    /** Sets the highlighted range's start. */
    public void b0(Date date) {
        highlightRangeStartDate = startOfDay(date);
        refresh();
    }

    /** Sets the indicator's end. */
    public void c0(Date date) {
        indicatorEndDate = startOfDay(date);
        refresh();
    }

    /** Sets the indicator's start. */
    public void d0(Date date) {
        indicatorStartDate = startOfDay(date);
        refresh();
    }

    /** Clears the highlighted range's end. */
    public void B() {
        highlightRangeEndDate = null;
        refresh();
    }

    /** Clears the highlighted range's start. */
    public void C() {
        highlightRangeStartDate = null;
        refresh();
    }

    /** Clears the indicator. */
    public void D() {
        indicatorStartDate = null;
        indicatorEndDate = null;
        refresh();
    }

    /** Clears the selection without telling the listener. */
    public void F() {
        selectedDates.clear();
        refresh();
    }

    /** Clears highlighted days; this picker's callers set none, so it only redraws. */
    public void G() {
        refresh();
    }

    /**
     * Shows the given days as selected in place of the current selection, without telling the
     * listener; in range mode the first and last day given bound the range. Days outside the
     * calendar are left out. smoothScroll moves the list to the first of them.
     */
    public void M(List<Date> dates, boolean smoothScroll) {
        selectedDates.clear();
        List<Date> valid = new ArrayList<>();
        if (dates != null) {
            for (Date date : dates) {
                if (date != null && isInRange(date)) {
                    valid.add(startOfDay(date));
                }
            }
        }
        Collections.sort(valid);
        if (selectionMode == SelectionMode.RANGE && valid.size() > 2) {
            selectedDates.add(valid.get(0));
            selectedDates.add(valid.get(valid.size() - 1));
        } else if (selectionMode == SelectionMode.SINGLE && !valid.isEmpty()) {
            selectedDates.add(valid.get(valid.size() - 1));
        } else {
            selectedDates.addAll(valid);
        }
        refresh();
        if (smoothScroll && !selectedDates.isEmpty()) {
            U(selectedDates.get(0));
        }
    }

    /** Scrolls to the month holding date. */
    public void U(Date date) {
        int index = monthIndexOf(date);
        if (index >= 0) {
            setSelection(index);
        }
    }

    /**
     * Selects date as a tap would, telling the listener. A date outside the calendar, or one that
     * may not be picked, is refused with IllegalArgumentException.
     */
    public void Y(Date date) {
        if (date == null || !isInRange(date)) {
            throw new IllegalArgumentException("Date " + date + " is outside " + minDate + " - " + maxDate);
        }
        if (!isSelectable(startOfDay(date))) {
            throw new IllegalArgumentException("Date " + date + " may not be selected");
        }
        select(startOfDay(date));
        U(date);
    }

    /** Redraws every month. */
    public void e0() {
        refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
    }

    private void onDayTapped(Date date) {
        if (dateListener != null && dateListener.a(date)) {
            return;
        }
        if (isSelectable(date)) {
            select(date);
        }
    }

    private void select(Date date) {
        List<Date> unselected = new ArrayList<>();
        switch (selectionMode) {
            case MULTIPLE:
                if (selectedDates.remove(date)) {
                    refresh();
                    notifyUnselected(Collections.singletonList(date));
                    return;
                }
                selectedDates.add(date);
                break;
            case RANGE:
                if (selectedDates.size() == 1 && date.after(selectedDates.get(0))) {
                    selectedDates.add(date);
                } else {
                    unselected.addAll(selectedDates);
                    selectedDates.clear();
                    selectedDates.add(date);
                }
                break;
            default:
                unselected.addAll(selectedDates);
                selectedDates.clear();
                selectedDates.add(date);
                break;
        }
        unselected.remove(date);
        refresh();
        notifyUnselected(unselected);
        if (dateListener != null) {
            dateListener.b(date);
        }
    }

    private void notifyUnselected(List<Date> dates) {
        if (dateListener != null) {
            for (Date date : dates) {
                dateListener.c(date);
            }
        }
    }

    private boolean isInRange(Date date) {
        return minDate != null && !date.before(minDate) && date.before(maxDate);
    }

    private boolean isSelectable(Date day) {
        return isInRange(day) && (dateSelectableFilter == null || dateSelectableFilter.isDateSelectable(day));
    }

    private boolean isSelected(Date day) {
        if (selectionMode == SelectionMode.RANGE && selectedDates.size() == 2) {
            return !day.before(selectedDates.get(0)) && !day.after(selectedDates.get(1));
        }
        return selectedDates.contains(day);
    }

    private int monthIndexOf(Date date) {
        if (date == null) {
            return -1;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                    && month.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) {
                return i;
            }
        }
        return -1;
    }

    static Date startOfDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    private View buildMonthView(Calendar month) {
        Context context = getContext();
        LinearLayout monthView = new LinearLayout(context);
        monthView.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(0, padding, 0, padding);
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        monthView.addView(title);

        Calendar day = (Calendar) month.clone();
        int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DATE, -offset);
        for (int week = 0; week < 6; week++) {
            if (week > 0 && day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                break;
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                Date date = day.getTime();
                a cell = new a(date, day.get(Calendar.DAY_OF_MONTH),
                        day.get(Calendar.MONTH) == month.get(Calendar.MONTH));
                cell.selectable = cell.h() && isSelectable(date);
                cell.selected = cell.h() && isSelected(date);
                row.addView(buildDayView(cell), new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                day.add(Calendar.DATE, 1);
            }
            monthView.addView(row);
        }
        return monthView;
    }

    private View buildDayView(final a cell) {
        CalendarCellView view = new CalendarCellView(getContext());
        view.a();
        view.getDayOfMonthTextView().setText(String.valueOf(cell.day));
        view.setCurrentMonth(cell.h());
        view.setSelectable(cell.selectable);
        view.setSelected(cell.selected);
        for (CalendarCellBinder decorator : decorators) {
            decorator.bindDayCell(view, cell);
        }
        if (cell.h()) {
            view.setOnClickListener(v -> onDayTapped(cell.a()));
        }
        return view;
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return buildMonthView(months.get(position));
        }
    }
}
