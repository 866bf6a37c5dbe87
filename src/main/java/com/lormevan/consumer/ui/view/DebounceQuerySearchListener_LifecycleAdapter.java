/*
 * Routes the lifecycle events of its owner to the wrapped DebounceQuerySearchListener, calling
 * destroy on ON_DESTROY. Calls made for the any-event pass, where onAny is true, do nothing.
 */
package com.lormevan.consumer.ui.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class DebounceQuerySearchListener_LifecycleAdapter implements GeneratedAdapter {
    public final DebounceQuerySearchListener listener;

    public DebounceQuerySearchListener_LifecycleAdapter(DebounceQuerySearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void callMethods(final LifecycleOwner lifecycleHost, final Lifecycle.Event event, final boolean onAny,
            final MethodCallsLogger store) {
        boolean hasFlags = store != null;
        // The any-event pass has no handler to run, so it returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a store, destroy runs only when approveCall returns true. Without one, it runs
            // on every ON_DESTROY.
            if (!hasFlags || store.approveCall("destroy", 1)) {
                listener.destroy();
            }
        }
    }
}
