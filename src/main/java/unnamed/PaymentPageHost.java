package unnamed;

import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.v2.view.PaymentViewV2;

/**
 * The payment page screen as its presenter sees it: the payment view, told once the payment config
 * is loaded and the payment set up (or not).
 */
public interface PaymentPageHost extends PaymentViewV2 {

    void onConfigLoaded(boolean isSuccess, IOrderPaymentConfig config);

    default void onPaymentInitialized(boolean isSuccess, IOrderPaymentConfig config) {
        onConfigLoaded(isSuccess, config);
    }
}
