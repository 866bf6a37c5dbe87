/*
 * Relays lifecycle events to a NetBankingPaymentOptionView, so that view's onActivityDestroyed
 * runs when its owner reaches ON_DESTROY.
 */
package com.lormevan.consumer.payament.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class NetBankingPaymentOptionView_LifecycleAdapter implements GeneratedAdapter {
    public final NetBankingPaymentOptionView view;

    public NetBankingPaymentOptionView_LifecycleAdapter(NetBankingPaymentOptionView view) {
        this.view = view;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The on-any pass does nothing; only the event-specific pass reaches the destroy hook, and
        // when a logger is given it must approve the call first.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroyed", 1)) {
                view.onActivityDestroyed();
            }
        }
    }
}
