package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PaymentError;
import com.lormevan.consumer.payament.v2.assistants.PaymentAssistant;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

/**
 * What the payment page sends to analytics: one "Payment Page" event per step, carrying the page
 * as screen (dimension 130) and the order paid for (dimension 25).
 */
public class PaymentPageTracker implements PaymentTracker {

    private static final String CATEGORY = "Payment Page";

    private final PaymentAssistant assistant;
    private long pageStartMillis;

    public PaymentPageTracker(PaymentAssistant assistant) {
        this.assistant = assistant;
    }

    private void send(String action, String label) {
        GaEventTracker.trackEvent(CATEGORY, action, label, getGaDimensions());
    }

    @Override
    public GaDimensionMap getGaDimensions() {
        return new GaDimensionMap().putNonNullValue(130, CATEGORY).putNonNullValue(25, assistant.getOrderId());
    }

    @Override
    public void trackPageStarted() {
        pageStartMillis = System.currentTimeMillis();
        send("Page Started", null);
    }

    @Override
    public void trackPageLoaded(PaymentPageResponse pageResponse) {
        send("Page Loaded", pageResponse == null ? null : pageResponse.getTitle());
    }

    /** The label is the time in ms from the page's start to its first drawing. */
    @Override
    public void trackPageRendered() {
        send("Page Rendered", String.valueOf(System.currentTimeMillis() - pageStartMillis));
    }

    @Override
    public void onPause() {
        send("Page Left", null);
    }

    @Override
    public void trackResultCode(int resultCode, int errorType) {
        send("Result Code", "Result: " + resultCode + " Error: " + errorType);
    }

    @Override
    public void trackCvvSubmitted() {
        send("CVV Submitted", null);
    }

    @Override
    public void trackOptionViewed(String screenTag) {
        send("Option Viewed", screenTag);
    }

    @Override
    public void trackOptionClicked(String status) {
        send("Option Clicked", status);
    }

    @Override
    public void trackInfoClicked(String status) {
        send("Info Clicked", status);
    }

    @Override
    public void trackWalletNotConnected(String walletName) {
        send("Wallet Not Connected", walletName);
    }

    @Override
    public void trackPaymentInitiated(String paymentKey) {
        send("Payment Initiated", paymentKey);
    }

    @Override
    public void trackPaymentFailed(String paymentKey, Boolean showError, String orderId) {
        GaEventTracker.trackEvent(CATEGORY, "Payment Failed", paymentKey,
                getGaDimensions().putNonNullValue(25, orderId));
    }

    @Override
    public void trackPaymentOptionSelected(PaymentOptionItemConfig config) {
        send("Payment Option Selected", config == null ? null : config.getPaymentMode());
    }

    @Override
    public void trackPaymentResult(boolean fullyCompleted, Order order, String gateway, boolean isBookingFlow,
                                   String prepaidPaymentType, PaymentError paymentError) {
        String action = fullyCompleted ? "Payment Success" : "Payment Failure";
        GaEventTracker.trackEvent(CATEGORY, action, paymentError == null ? gateway : gateway + ", " + paymentError.name(),
                getGaDimensions().putNonNullValue(25, order == null ? null : order.getOrderId()));
    }

    @Override
    public void trackBookingResult(boolean fullyCompleted, Order order) {
        send(fullyCompleted ? "Booking Success" : "Booking Failure", order == null ? null : order.getOrderId());
    }

    @Override
    public void trackExitDialogAction(String action) {
        send("Exit Dialog", action);
    }

    @Override
    public void trackFailureDialogShown(String paymentKey) {
        send("Failure Dialog Shown", paymentKey);
    }

    @Override
    public void trackFailureDialogExit(String paymentKey) {
        send("Failure Dialog Exit", paymentKey);
    }

    @Override
    public void trackFailureDialogRetry(String paymentKey) {
        send("Failure Dialog Retry", paymentKey);
    }

    @Override
    public void trackStoredCardSheetShown() {
        send("Stored Card Sheet Shown", null);
    }

    @Override
    public void trackReferralClicked() {
        send("Referral Clicked", null);
    }
}
