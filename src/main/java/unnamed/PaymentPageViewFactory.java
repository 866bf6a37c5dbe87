package unnamed;

import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;

/**
 * Makes what the payment page shows for an order: a booking (type 1) or a membership (type 2);
 * null for any other order. The page shows the same whether it is a screen of its own or embedded
 * in another one.
 */
public class PaymentPageViewFactory {

    public PaymentPageView create(IOrderPaymentConfig config, boolean embedded) {
        if (config == null) {
            return null;
        }
        switch (config.getType()) {
            case 1:
                return new BookingPaymentDataProvider((BookingPaymentConfig) config);
            case 2:
                return new WizardPaymentPageItem((WizardPaymentConfig) config);
            default:
                return null;
        }
    }
}
