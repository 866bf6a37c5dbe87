package unnamed;

import com.lormevan.consumer.api.model.Booking;

/**
 * Told what the booking cancellation dialog leads to.
 */
public interface BookingCancelNavigator {
    void onOfferAccepted();

    void onPaymentStatus(Record bookingData, long amount);

    void navigateToPayment(Booking booking);
}
