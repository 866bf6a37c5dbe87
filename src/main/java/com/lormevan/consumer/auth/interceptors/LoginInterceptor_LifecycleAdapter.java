package com.lormevan.consumer.auth.interceptors;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleHost;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated adapter to help dispatch {@link androidx.lifecycle.OnLifecycleEvent} methods of {@link LoginInterceptor}.
 */
public class LoginInterceptor_LifecycleAdapter implements GeneratedAdapter {
    public final LoginInterceptor mReceiver;

    public LoginInterceptor_LifecycleAdapter(final LoginInterceptor
                                              receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(final LifecycleHost owner, final Lifecycle.Event event,
                  final boolean onAny, final MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // Calls onStop only for ON_DESTROY and does nothing for ON_ANY. When a logger is present,
        // it must approve the call first.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
                return;
            }
        }
    }
}
