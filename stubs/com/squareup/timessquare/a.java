/*
 * Stand-in for the calendar library's day cell descriptor (the app uses a modified times-square
 * calendar that no registry serves): one day of a month grid and the states it is drawn in.
 */
package com.squareup.timessquare;

import java.util.Date;

public class a {

    /** Where the day stands against the indicator's start and end. */
    public enum a_2 { NONE, FIRST, LAST }

    /** Where the day stands in the highlighted range. */
    public enum b { NONE, FIRST, MIDDLE, LAST }

    final Date date;
    final int day;
    final boolean currentMonth;
    boolean selectable;
    boolean selected;
    boolean crossed;
    a_2 indicatorState = a_2.NONE;
    b rangeState = b.NONE;

    a(Date date, int day, boolean currentMonth) {
        this.date = date;
        this.day = day;
        this.currentMonth = currentMonth;
    }

    /** The day's date, at midnight. */
    public Date a() {
        return date;
    }

    /** Whether the day belongs to the month shown, rather than padding the first or last week. */
    public boolean h() {
        return currentMonth;
    }

    public void k(boolean crossed) {
        this.crossed = crossed;
    }

    public void m(a_2 indicatorState) {
        this.indicatorState = indicatorState;
    }

    public void n(b rangeState) {
        this.rangeState = rangeState;
    }
}
