package com.lormevan.consumer.hotel_v2.listeners;

import com.lormevan.consumer.hotel_v2.model.DatesGuestsData;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;

/**
 * A screen that opens the calendar for the hotel page's dates and guests: from where (the source code),
 * on which date section (check-in or check-out), and for a micro stay with its slot.
 */
public interface ICalendarAction {

    void openCalendar(DatesGuestsData dateGuestsData, int source, int dateSection, MicroStaySlot microStaySlot);
}
