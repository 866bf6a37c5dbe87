package unnamed;

/**
 * Analytics of the payment verification waiting screen, for one payment reference.
 */
public class PaymentVerificationScreen extends EcommerceAnalytics {

    private static final String CATEGORY = "Payment Verification";

    private final String referenceId;

    public PaymentVerificationScreen(String referenceId) {
        this.referenceId = referenceId;
    }

    public void trackPageLoad() {
        sendEvent(CATEGORY, "Page Load", referenceId);
    }

    public void trackCloseClicked() {
        sendEvent(CATEGORY, "Close Clicked", referenceId);
    }

    public void trackTimeoutRedirect() {
        sendEvent(CATEGORY, "Timeout Redirect", referenceId);
    }
}
