package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

/**
 * Presenter of an unprocessed (partially paid) booking card: loads the part-payment details,
 * cancels the booking, and runs the payment of the rest.
 */
public interface PartialDataPresenterContract {

    void fetchPartialData(CTA request);

    void cancelUnprocessedBooking(String bookingId);

    /** Starts the payment that the card's call to action asks for. */
    void handleCta(CTA cta);

    String getPaymentReference();

    PaymentOptionItemConfig getSelectedPaymentConfig();

    void applyPaymentMode(PaymentModeData data);

    void onPaymentResult(Integer resultCode, String message);
}
