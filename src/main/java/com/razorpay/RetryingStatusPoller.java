/*
 * Checks each status response and either reports it or schedules another status request after a
 * delay. This forms a retry loop with pollPaymentStatus, which builds a new instance for each
 * attempt, so every instance holds only its own count. The chain ends when the callback receives a
 * body.
 */
package com.razorpay;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as a ResponseListener for payment status requests. Retries while the response carries
 * neither a payment id nor an error, up to a fixed limit.
 */
final class RetryingStatusPoller implements ResponseListener {
    public final String paymentId;
    public final String keyId;
    public final PaymentCompleteInternalCallback completeCallback;
    public final int attempt;

    private static final int POLL_LIMIT = 12;
    private static final long DELAY_MS = 500;

    public RetryingStatusPoller(PaymentCompleteInternalCallback onComplete,
                                int att, String id, String key) {
        completeCallback = onComplete;
        attempt = att;
        paymentId = id;
        keyId = key;
    }

    @Override
    public final void onResponse(HttpResponse response) {
        // Handle response body
        String body = response.getBody();
        // A null body never matches, so it is treated as a retry case; any body containing either
        // substring ends the chain at once.
        if (body != null && (body.contains("razorpay_payment_id") ||
                body.contains("error"))) {
            // Payment id or error present: report the response
            completeCallback.oncomplete(response.getBody());
        } else {
            // Attempts start at 0, so with a limit of 12 the requests run at attempts 0 through
            // 12, thirteen in all, each sent half a second after the previous response.
            if (attempt < POLL_LIMIT) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        PaymentUtils.pollPaymentStatus(paymentId,
                                keyId,
                                attempt+1,
                                completeCallback);
                    }
                }, DELAY_MS);
            } else {
                // Retry limit reached: report the last response
                completeCallback.oncomplete(body);
            }
        }
    }
}
