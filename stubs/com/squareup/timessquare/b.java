/*
 * Stand-in for the calendar library's titled calendar page (the app uses a modified times-square
 * calendar that no registry serves): a title, the weekday names and a CalendarPickerView over the
 * next year, with the bounds and blocked days that decide which days can be picked. The
 * highlighted range and the indicator are drawn on the days they cover.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class b {

    private static final int MONTHS_SHOWN = 12;

    /** 1 for the check-in page, 2 for the check-out page. */
    public final int type;
    private final LinearLayout root;
    private final TextView titleView;
    private final CalendarPickerView picker;
    private Date minDate;
    private Date maxSelectableDate;
    private List<Date> disabledDates = new ArrayList<>();

    public b(Context context, AttributeSet attrs, CalendarPickerView.SelectionMode mode, int type) {
        this.type = type;
        root = new LinearLayout(context, attrs);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int firstDay = Calendar.getInstance().getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[(firstDay - 1 + i) % 7 + 1]);
            weekdays.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(weekdays);

        picker = new CalendarPickerView(context);
        root.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, MONTHS_SHOWN);
        picker.N(start.getTime(), end.getTime()).a(mode);
        picker.setDateSelectableFilter(this::isSelectable);
        picker.setDecorators(Collections.singletonList((view, cell) -> {
            boolean inMonth = cell.h();
            Date date = cell.a();
            a.a_2 indicator = a.a_2.NONE;
            if (inMonth && date.equals(picker.getIndicatorEndDate())) {
                indicator = a.a_2.LAST;
            }
            if (inMonth && date.equals(picker.getIndicatorStartDate())) {
                indicator = a.a_2.FIRST;
            }
            cell.m(indicator);
            view.setIndicatorState(indicator);
            Date rangeStart = picker.getHighlightRangeStartDate();
            Date rangeEnd = picker.getHighlightRangeEndDate();
            a.b range = a.b.NONE;
            if (inMonth && rangeStart != null && rangeEnd != null && rangeEnd.after(rangeStart)) {
                if (date.equals(rangeStart)) {
                    range = a.b.FIRST;
                } else if (date.equals(rangeEnd)) {
                    range = a.b.LAST;
                } else if (date.after(rangeStart) && date.before(rangeEnd)) {
                    range = a.b.MIDDLE;
                }
            }
            cell.n(range);
            view.setRangeHighlightState(range);
            boolean crossed = inMonth && disabledDates.contains(date);
            cell.k(crossed);
            view.setCrossed(crossed);
        }));
    }

    /** A day can be picked after the minimum date, before the maximum and when not blocked. */
    private boolean isSelectable(Date date) {
        return (minDate == null || date.after(minDate))
                && (maxSelectableDate == null || date.before(maxSelectableDate))
                && !disabledDates.contains(date);
    }

    /** Clears the selection, redrawing when refresh is set. */
    public void f(boolean refresh) {
        picker.F();
        if (refresh) {
            picker.e0();
        }
    }

    /** Clears highlighted days, redrawing when refresh is set. */
    public void g(boolean refresh) {
        picker.G();
        if (refresh) {
            picker.e0();
        }
    }

    public CalendarPickerView h() {
        return picker;
    }

    /** The page's view. */
    public View i() {
        return root;
    }

    /** Days from this one on can't be picked; null lifts the bound. */
    public void l(Date maxSelectableDate) {
        this.maxSelectableDate = CalendarPickerView.startOfDay(maxSelectableDate);
        picker.e0();
    }

    /** Days up to this one can't be picked. */
    public void m(Calendar minDate) {
        this.minDate = CalendarPickerView.startOfDay(minDate.getTime());
        picker.e0();
    }

    public void n(CalendarPickerView.j listener) {
        picker.setOnDateSelectedListener(listener);
    }

    public void o(boolean titleVisible, String title) {
        titleView.setText(title);
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
    }

    /** Blocks the given days, which show crossed out, and scrolls to the selected one. */
    public void q(List<Date> dates, Date selectedDate) {
        disabledDates = new ArrayList<>();
        if (dates != null) {
            for (Date date : dates) {
                disabledDates.add(CalendarPickerView.startOfDay(date));
            }
        }
        picker.e0();
        if (selectedDate != null) {
            picker.U(selectedDate);
        }
    }
}
