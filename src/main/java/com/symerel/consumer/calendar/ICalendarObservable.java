package com.symerel.consumer.calendar;

import com.lormevan.consumer.api.model.SearchDate;

/**
 * Receives calendar events: the date range picked, and the calendar closing.
 */
public interface ICalendarObservable {

    void onCalendarDismissed();


    void onDateRangeSelected(SearchDate startDate, SearchDate endDate);

}
