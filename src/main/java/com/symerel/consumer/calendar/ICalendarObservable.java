package com.symerel.consumer.calendar;

import com.lormevan.consumer.api.model.SearchDate;

/**
 * Receives calendar events: a reset and a changed date range.
 */
public interface ICalendarObservable {

    void onReset();


    void onDatesChanged(SearchDate startDate, SearchDate endDate);

}
