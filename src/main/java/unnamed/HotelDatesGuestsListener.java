package unnamed;

import com.lormevan.consumer.hotel_v2.listeners.ICalendarAction;
import com.lormevan.consumer.hotel_v2.model.DatesGuestsData;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;

/**
 * Told when the user picks the dates, guests and (for a short stay) the slot on the hotel page; the
 * hotel page's calendar action under another name.
 */
public interface HotelDatesGuestsListener extends ICalendarAction {

    void onDatesGuestsSelected(DatesGuestsData datesGuestData, int mode, int guestCount, MicroStaySlot microStaySlot);

    @Override
    default void openCalendar(DatesGuestsData dateGuestsData, int source, int dateSection, MicroStaySlot microStaySlot) {
        onDatesGuestsSelected(dateGuestsData, source, dateSection, microStaySlot);
    }
}
