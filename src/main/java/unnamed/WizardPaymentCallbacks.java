package unnamed;

import com.lormevan.consumer.payament.order.WizardPaymentConfig;

/** Reports the steps of a membership payment to GA: coupon, pay-later start, success and other page actions. */
public class WizardPaymentCallbacks implements PaymentEventListener {
    private static final String CATEGORY = "Wizard Payment Page";

    /** The config is the order being paid; the events carry no detail of it. */
    public WizardPaymentCallbacks(WizardPaymentConfig config) {
    }

    public void trackEvent(String action, String label) {
        GaEventTracker.trackEvent(CATEGORY, action, label, null);
    }

    public void trackCouponApply(String couponCode) {
        trackEvent("Coupon Applied", couponCode);
    }

    public void onPostpaidStarted() {
        trackEvent("Pay Later Started", null);
    }

    public void onPaymentSuccess() {
        trackEvent("Payment Success", null);
    }
}
