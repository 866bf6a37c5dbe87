package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PaymentError;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

/**
 * What the payment page reports to analytics as the user moves through it.
 */
public interface PaymentTracker {

    GaDimensionMap getGaDimensions();

    void trackPageStarted();

    void trackPageLoaded(PaymentPageResponse pageResponse);

    void trackPageRendered();

    void onPause();

    void trackResultCode(int resultCode, int errorType);

    void trackCvvSubmitted();

    void trackOptionViewed(String screenTag);

    void trackOptionClicked(String status);

    void trackInfoClicked(String status);

    void trackWalletNotConnected(String walletName);

    void trackPaymentInitiated(String paymentKey);

    void trackPaymentFailed(String paymentKey, Boolean showError, String orderId);

    void trackPaymentOptionSelected(PaymentOptionItemConfig config);

    void trackPaymentResult(boolean fullyCompleted, Order order, String gateway, boolean isBookingFlow,
                            String prepaidPaymentType, PaymentError paymentError);

    void trackBookingResult(boolean fullyCompleted, Order order);

    void trackExitDialogAction(String action);

    void trackFailureDialogShown(String paymentKey);

    void trackFailureDialogExit(String paymentKey);

    void trackFailureDialogRetry(String paymentKey);

    void trackStoredCardSheetShown();

    void trackReferralClicked();
}
