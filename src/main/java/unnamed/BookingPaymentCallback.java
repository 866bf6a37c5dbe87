package unnamed;

import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;

/**
 * What the booking cancellation presenter tells its view.
 */
public interface BookingPaymentCallback {
    void onPaymentSuccess(CancelOfferVm viewModel);

    void onPaymentError(String message);

    void navigateToPayment(BcpPaymentNavigationData data);

    void onPaymentStatus(Record bookingData, long amount);
}
