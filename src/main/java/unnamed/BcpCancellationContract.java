package unnamed;

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData;

/**
 * What the booking cancel dialog asks of its presenter: load the cancellation data, react to the
 * offer and reason choices, and log the clicks.
 */
public interface BcpCancellationContract {
    void fetchCancellationData(BookingCancelData data);

    void onPayNowDiscountSelected();

    void onCancelReasonSelected(Record reason);

    void onDiscountOfferAccepted();

    void onOfferViewed();

    void stop();

    void showCancelReasons();

    void attachLogger(BookingConfirmationLogger logger);

    void onCancelDiscountOfferClicked(String clickType);
}
