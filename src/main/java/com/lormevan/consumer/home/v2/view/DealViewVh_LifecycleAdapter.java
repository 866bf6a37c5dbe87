package com.lormevan.consumer.home.v2.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;

import unnamed.CallLogger;
import unnamed.LifecycleHost;

/**
 * Forwards lifecycle events to the annotated methods of {@link DealViewVh}.
 */
public class DealViewVh_LifecycleAdapter implements GeneratedAdapter {
    public final DealViewVh target;


    public DealViewVh_LifecycleAdapter(DealViewVh target) {
        this.target = target;
    }

    /**
     * onAny calls are ignored. Each event reaches its method only when there is no logger or the
     * logger approves the call.
     */
    @Override
    public void a(LifecycleHost owner, Lifecycle.Event event, boolean onAny, CallLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("detachTimerNotificationListener", 1)) {
                target.detachTimerNotificationListener();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                target.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                target.onPause();
            }
            return;
        }
    }
}
