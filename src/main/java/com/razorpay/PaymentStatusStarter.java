/*
 * Starts status polling for one payment. When its own request finishes, it ignores the response
 * and begins polling at attempt 0 with the stored payment id, key id and callback.
 */
package com.razorpay;

public final class PaymentStatusStarter implements ResponseListener {

    public String paymentId; 
    public String keyId; 
    public PaymentCompleteInternalCallback callback;

    public PaymentStatusStarter(
            String paymentId,
            String keyId,
            PaymentCompleteInternalCallback responseHandler
    ) {
        this.paymentId = paymentId;
        this.keyId = keyId;
        this.callback = responseHandler;
    }

    @Override
    public final void onResponse(NetworkResponse response) {
        PaymentStatusApi.pollStatus(paymentId, keyId, 0, this.callback);
    }
}
