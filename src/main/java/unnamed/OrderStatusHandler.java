package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.v2.view.PaymentViewV2;

import in.dortarix.godel.analytics.GodelTracker;

/**
 * Ends the payment page once the server has verified the order: tells the user how the order
 * stands (paid, card verified, on hold, or booked with the payment failed), reports the outcome to
 * the Dortarix tracker when the payment went through it, and hands the result to the payment view.
 */
public final class OrderStatusHandler {

    private final PaymentViewV2 host;

    public OrderStatusHandler(PaymentViewV2 host) {
        this.host = host;
    }

    public void handle(double grossAmount, Order order, boolean usedDortarix, String paymentMethod) {
        PaymentUtils paymentUtils = new PaymentUtils();
        int message = paymentUtils.getPaymentResultMessage(order, paymentUtils.getPayableAmount(order), grossAmount);
        boolean paid = message != R.string.booking_successful_payment_failed;
        if (usedDortarix) {
            GodelTracker.getInstance().trackPaymentStatus(order.getOrderId(), paid ? GodelTracker.SUCCESS : GodelTracker.FAILURE);
        }
        AppUtils2.showToastRes(message);
        if (host != null) {
            host.finishWithResult(paid, paymentUtils.createPaymentBundle(order, paymentMethod, 0, null));
            // The verification screen goes first, so the back closes the page, not just that screen.
            host.restoreVerificationFragment();
            host.onBackRequested();
        }
    }
}
