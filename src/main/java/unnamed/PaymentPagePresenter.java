package unnamed;

import android.os.Bundle;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;

/**
 * Presenter of the payment page as the page holds it; it is also told how a verification ends. The page's names for its steps hand on to
 * the presenter's.
 */
public interface PaymentPagePresenter extends PaymentVerificationNotifier {

    void onViewAttached(PaymentPageHost host, Bundle savedInstanceState);

    void start();

    void pause();

    void stop();

    PaymentLiveDataDispatcher getLiveDataDispatcher();

    GaDimensionMap getGaDimensions();

    OptionSelectionListener getPaymentOptionListener();

    PaymentStatusDelegate getPaymentStatusDelegate();

    void onPaymentPageExitIntent();

    default void attach(PaymentPageHost host, Bundle savedInstanceState) {
        onViewAttached(host, savedInstanceState);
    }

    default GaDimensionMap getAnalyticsDimensions() {
        return getGaDimensions();
    }

    default OptionSelectionListener getOptionSelectionListener() {
        return getPaymentOptionListener();
    }

    default PaymentStatusDelegate getStatusDelegate() {
        return getPaymentStatusDelegate();
    }
}
