/*
 * Sends analytics events for the payment OTP screen. Each public log method hands a static sender
 * to BackgroundExecutor, which calls sendEvent with the screen name "Payment Otp Screen" and an
 * action label for that event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentOtpAnalytics extends EcommerceAnalytics {
    /**
     * The static senders take the instance explicitly as the value the lambda captures, and check
     * that it is not null.
     */
    public static final void sendPageOpenEvent(PaymentOtpAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "this$0");
        analytics.sendEvent("Payment Otp Screen", "Page Open");
    }

    public static final void sendRedirectClickEvent(PaymentOtpAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "this$0");
        analytics.sendEvent("Payment Otp Screen", "Redirect Button Click");
    }

    public static final void sendResendOtpClickEvent(PaymentOtpAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "this$0");
        analytics.sendEvent("Payment Otp Screen", "Resend OTP Clicked");
    }

    public static final void sendSubmitClickEvent(PaymentOtpAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "this$0");
        analytics.sendEvent("Payment Otp Screen", "Submit button click");
    }

    public final void logPageOpen() {
        PaymentOtpAnalytics analytics = this;
        // Returns once the task has been handed to the executor, without waiting for sendEvent.
        BackgroundExecutor.getInstance().execute(() -> sendPageOpenEvent(analytics));
    }

    public final void logRedirectClick() {
        PaymentOtpAnalytics analytics = this;
        BackgroundExecutor.getInstance().execute(() -> sendRedirectClickEvent(analytics));
    }

    public final void logResendOtpClick() {
        PaymentOtpAnalytics analytics = this;
        BackgroundExecutor.getInstance().execute(() -> sendResendOtpClickEvent(analytics));
    }

    public final void logSubmitClick() {
        PaymentOtpAnalytics analytics = this;
        BackgroundExecutor.getInstance().execute(() -> sendSubmitClickEvent(analytics));
    }
}
