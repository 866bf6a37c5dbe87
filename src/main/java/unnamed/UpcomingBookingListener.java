/*
 * Click callbacks for an upcoming-booking card: one for the card with its config and an int, one
 * for inline content with its data and an extra object.
 */
package unnamed;

import com.lormevan.consumer.home.v2.model.configs.BookingInlineData;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;

public interface UpcomingBookingListener {
    void onUpcomingBookingClicked(UpcomingBookingV2Config upcomingBookingV2Config, int i);

    void onInlineClicked(BookingInlineData bookingInlineData, Object obj);
}
