/*
 * Applies a date range picked in the calendar. It stores the dates as the builder's source and
 * target tags, updates the activity's date display and saves both dates to PersistentManager; it
 * reloads the hotel list only when either date differs from the activity's current checkInDate or
 * checkOutDate.
 */
package com.symerel.consumer.ui

import com.lormevan.consumer.api.model.SearchDate
import com.symerel.consumer.calendar.CalendarPickUtil
import com.symerel.consumer.calendar.ICalendarObservable
import com.symerel.consumer.managers.PersistentManager

class CalendarObserver(private val listener: CalendarClickListener) : ICalendarObservable {
    override fun onDateRangeSelected(checkinDate: SearchDate, checkoutDate: SearchDate) {
        val builder: CalendarPickUtil.Builder = listener.activity.calendarBuilder!!
        builder.setSourceTag(checkinDate.date).setTargetTag(checkoutDate.date)
        val activity: HotelListActivity = listener.activity
        activity.updateDates(checkinDate.date, checkoutDate.date)
        PersistentManager.saveCheckInDate(checkinDate.date)
        PersistentManager.saveCheckOutDate(checkoutDate.date)
        // Example: same check-in with a new check-out makes this true and triggers one refresh;
        // picking the unchanged range skips the reload.
        if (activity.checkInDate != checkinDate.date || activity.checkOutDate != checkoutDate.date) {
            activity.checkInDate = checkinDate.date
            activity.checkOutDate = checkoutDate.date
            activity.refreshHotelList(true)
        }
    }

    override fun onCalendarDismissed() {}
}
