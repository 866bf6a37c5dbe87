/*
 * Holds per-day availability entries that Gson reads from "data". addData appends new entries and
 * then re-sorts the whole list by date, so the last entry is the latest day.
 */
package com.lormevan.consumer.booking.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import unnamed.DateUtils;
import com.google.gson.annotations.SerializedName;

public class AvailabilityCalendarData {
    @SerializedName("data")
    private List<AvailabilityCalendarItem> calendarData = new ArrayList<>();
    private final Comparator<AvailabilityCalendarItem> AVAILABILITY_CALENDARDATA_COMPARATOR = new Comparator<AvailabilityCalendarItem>() {
        @Override
        public int compare(AvailabilityCalendarItem lhs, AvailabilityCalendarItem rhs) {

            // Compares the date strings in yyyy-MM-dd form through DateUtils. Collections.sort is
            // stable, so entries with equal dates keep their insertion order.
            return DateUtils.compareDates(lhs.date, rhs.date, "yyyy-MM-dd");
        }
    };


    public void addData(List<AvailabilityCalendarItem> data) {
        calendarData.addAll(data);
        Collections.sort(calendarData, AVAILABILITY_CALENDARDATA_COMPARATOR);
    }

    public List<AvailabilityCalendarItem> getData() {
        return calendarData;
    }

    public Date getMaxAvailableDate() {
        // Returns null for an empty list. Otherwise it returns the last entry's date, which is the
        // latest only after addData has sorted the list.
        if (calendarData.isEmpty()) {
            return null;
        }
        String maxDateString = calendarData.get(calendarData.size() - 1).date;
        return DateUtils.parseDate(maxDateString, "yyyy-MM-dd");
    }


}
