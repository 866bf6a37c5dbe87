/*
 * Passes lifecycle events to the receiver: only ON_DESTROY reaches onActivityDestroyed, and every
 * other event, or any call flagged onAny, does nothing.
 */
package com.lormevan.consumer.payament.v2.vh;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WalletPaymentOptionVh_LifecycleAdapter implements GeneratedAdapter {

    public final WalletPaymentOptionVh receiver;

    public WalletPaymentOptionVh_LifecycleAdapter(WalletPaymentOptionVh walletPaymentOptionVh) {
        this.receiver = walletPaymentOptionVh;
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
