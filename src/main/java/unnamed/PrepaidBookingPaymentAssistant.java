package unnamed;

import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.order.OrderPaymentInteractor;
import com.lormevan.consumer.payament.v2.assistants.BookingPaymentAssistant;

/**
 * Payment of a booking that is prepaid: the order is always verified as a prepaid payment.
 */
public class PrepaidBookingPaymentAssistant extends BookingPaymentAssistant {

    public PrepaidBookingPaymentAssistant(BookingPaymentConfig config, OrderPaymentInteractor interactor,
                                          BookingConfirmPresenter navigator) {
        super(config, interactor, navigator);
    }

    @Override
    public void fetchVerification(String params, boolean isPrepaid, VerificationListener listener) {
        super.fetchVerification(params, true, listener);
    }
}
