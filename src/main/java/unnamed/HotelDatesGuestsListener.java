package unnamed;

import com.lormevan.consumer.hotel_v2.model.DatesGuestsData;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;

/**
 * Told when the user picks the dates, guests and (for a short stay) the slot on the hotel page.
 */
public interface HotelDatesGuestsListener {

    void onDatesGuestsSelected(DatesGuestsData datesGuestData, int mode, int guestCount, MicroStaySlot microStaySlot);
}
