package unnamed;

import com.lormevan.consumer.api.model.Booking;

/**
 * Amounts derived from a booking.
 */
public final class BookingHelper {

    private BookingHelper() {
    }

    /** The amount of the booking after its discounts, as the server sends it in final_amount. */
    public static double getNetAmount(Booking booking) {
        return booking.finalAmount;
    }
}
