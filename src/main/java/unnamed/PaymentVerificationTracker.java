/*
 * Sends analytics events for the payment verification waiting screen: page load, close click and
 * timeout. Each public on* method hands the matching static track* method to BackgroundExecutor,
 * so the event is sent off the calling thread. Each event's label is the order id inserted into a
 * fixed pattern. For example, order "A1" on timeout gives "A1_wait_timeout_redirect_to_apm".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class PaymentVerificationTracker extends EcommerceAnalytics {
    /**
     * If null, String.format writes "null" into the label, for example "null_wait".
     */
    public final String orderId;

    public PaymentVerificationTracker(String orderId) {
        this.orderId = orderId;
    }

    public static final void trackCloseClick(PaymentVerificationTracker paymentVerificationTracker) {
        Intrinsics.checkNotNullParameter(paymentVerificationTracker, "this$0");
        SharedInstanceHolder companion = SharedInstanceHolder.INSTANCE;
        String eventFormat = "%s_wait_close_pressed";
        // The copied one-element array only supplies the varargs list for the single %s.
        String format = String.format(eventFormat, Arrays.copyOf(new Object[]{paymentVerificationTracker.orderId}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // All three events share this category; only the action and the label differ.
        paymentVerificationTracker.sendEvent("Payment Verification Waiting Screen", "Close Clicked", format);
    }

    public final void onCloseClick() {
        // Runs asynchronously, so the order relative to other tracker calls depends on the
        // executor.
        BackgroundExecutor.getInstance().execute(() -> trackCloseClick(this));
    }

    public static final void trackPageLoad(PaymentVerificationTracker paymentVerificationTracker) {
        Intrinsics.checkNotNullParameter(paymentVerificationTracker, "this$0");
        SharedInstanceHolder companion = SharedInstanceHolder.INSTANCE;
        String eventFormat = "%s_wait";
        String format = String.format(eventFormat, Arrays.copyOf(new Object[]{paymentVerificationTracker.orderId}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        paymentVerificationTracker.sendEvent("Payment Verification Waiting Screen", "Page Load", format);
    }

    public final void onPageLoad() {
        BackgroundExecutor.getInstance().execute(() -> trackPageLoad(this));
    }

    public static final void trackTimeout(PaymentVerificationTracker paymentVerificationTracker) {
        Intrinsics.checkNotNullParameter(paymentVerificationTracker, "this$0");
        SharedInstanceHolder companion = SharedInstanceHolder.INSTANCE;
        String eventFormat = "%s_wait_timeout_redirect_to_apm";
        String format = String.format(eventFormat, Arrays.copyOf(new Object[]{paymentVerificationTracker.orderId}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        paymentVerificationTracker.sendEvent("Payment Verification Waiting Screen", "Timed Out & redirect back to APM", format);
    }

    public final void onTimeout() {
        BackgroundExecutor.getInstance().execute(() -> trackTimeout(this));
    }
}
