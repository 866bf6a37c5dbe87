/*
 * Passes lifecycle events to the receiver: only ON_DESTROY reaches its onActivityDestroyed, and
 * every other event, or any call flagged onAny, is ignored here.
 */
package com.lormevan.consumer.payament.v2.vh;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PaytmSdkUpiPaymentOptionVh_LifecycleAdapter implements GeneratedAdapter {

    public final PaytmSdkUpiPaymentOptionVh receiver;

    public PaytmSdkUpiPaymentOptionVh_LifecycleAdapter(PaytmSdkUpiPaymentOptionVh paytmSdkUpiPaymentOptionVh) {
        this.receiver = paytmSdkUpiPaymentOptionVh;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        // With no logger the call always runs; with a logger it runs only when approveCall returns
        // true, so the logger can hold back a repeated call.
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onActivityDestroyed", 1))) {
            this.receiver.onActivityDestroyed();
        }
    }
}
