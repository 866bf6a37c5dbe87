/*
 * Stand-in for the Razorpay custom-UI SDK's PaymentResultListener (no registry serves that SDK): tells how a
 * submitted payment ended.
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
