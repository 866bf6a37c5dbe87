package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.saved_hotels_v2.model.BookingParams;

/**
 * The actions a home hotel card can report.
 */
public final class HotelItemActions {

    private HotelItemActions() {
    }

    /** Handles the card's book button, with the booking parameters the hotel was listed with. */
    public interface BookingListener extends HotelItemActionListener {
        void onBookClicked(Hotel hotel, BookingParams bookingParams);
    }
}
