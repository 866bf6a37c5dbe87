/*
 * Search criteria that can travel in a Parcel: the text, check-in and check-out dates, rooms, a
 * micro-stay flag and calendar data; setCalendarData sets dates and rooms together.
 */
package com.lormevan.consumer.search_v2.domain;

import android.os.Parcelable;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.search.calendar.CalendarData;

public interface SearchData extends Parcelable{
    String getSearchText();
    SearchDate getCheckInDate();
    SearchDate getCheckOutDate();
    void setCalendarData(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig);
    boolean isMicroStay();
    RoomsConfig getRoomsConfig();
    CalendarData getCalendarData();
}
