/*
 * Keeps shared setup values for search page 1: calendar, booking source, and GA screen and
 * category names. They start from defaults and change through setters that ignore null, so passing
 * a missing value keeps the current one.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import com.lormevan.consumer.search.calendar.CalendarData

data class SP1CommonSetupModel(
        private var calendarData: CalendarData = CalendarData.createDefault(),
        private var bookingSource: String = "",
        private var gaScreen: String = "Search Page 1",
        private var gaCategory: String = "Search Page 1"
) {

    fun getCalendarData() = calendarData
    fun getBookingSource() = bookingSource
    fun getGaScreen() = gaScreen
    fun getGaCategory() = gaCategory

    /**
     * For example, setBookingSource("x") followed by setBookingSource(null) leaves "x". These vars
     * are constructor properties, so each change also alters equals and hashCode.
     */
    fun setCalendarData(calendarData: CalendarData?) {
        calendarData?.let { this.calendarData = calendarData }
    }

    fun setBookingSource(bookingSource: String?) {
        bookingSource?.let { this.bookingSource = bookingSource }
    }

    fun setGaScreen(gaScreen: String?) {
        gaScreen?.let { this.gaScreen = gaScreen }
    }

    fun setGaCategory(gaCategory: String?) {
        gaCategory?.let { this.gaCategory = gaCategory }
    }
}
