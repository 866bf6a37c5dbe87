/*
 * Handles one status response and then either finishes or schedules the next poll. A body that
 * holds a payment id or an error ends the chain through the callback. Any other body causes a new
 * request after a delay, with the attempt number raised by one. Each poll builds a fresh poller,
 * so the count travels in the instance and not in shared state.
 */
package com.razorpay;

import java.util.Timer;
import java.util.TimerTask;

public final class PaymentStatusPoller implements ResponseListener {

    public final PaymentCompleteInternalCallback callback;
    public final int attempt;
    public final String paymentId; 
    public final String keyId;

    public PaymentStatusPoller(
            PaymentCompleteInternalCallback callback,
            int attempt,
            String paymentId,
            String keyId
    ) {
        this.callback = callback;
        this.attempt = attempt;
        this.paymentId = paymentId;
        this.keyId = keyId;
    }

    @Override
    public final void onResponse(NetworkResponse response) {
        String body = response.getBody();

        if (body != null && (body.contains("razorpay_payment_id")
                || body.contains("error"))) {
            this.callback.oncomplete(response.getBody());
        } else {
            // Retry the status check up to 12 times, 500 ms apart
            if (attempt < 12) {
                // Attempts run from 0 to 12, so there are at most 13 requests: attempt 11
                // schedules attempt 12, and attempt 12 gives up.
                final PaymentStatusPoller self = this;

                final Timer timer = new Timer(true);
                timer.schedule(new TimerTask() {
                    @Override
                    public final void run() {
                        timer.cancel();
                        PaymentStatusApi.pollStatus(
                                self.paymentId,
                                self.keyId,
                                self.attempt + 1,
                                self.callback
                        );
                    }
                }, 500L);
            } else {
                // The last body goes to the callback even if it is null or holds no result, so the
                // callback must handle both.
                this.callback.oncomplete(body);
            }
        }
    }
}
