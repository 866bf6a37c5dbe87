/*
 * Forwards lifecycle events to a LifecycleComponent: ON_CREATE calls start, ON_DESTROY calls stop,
 * ON_RESUME calls resume and ON_PAUSE calls pause. Any other event, and any call with onAny true,
 * does nothing. When a MethodCallsLogger is given, each method runs only if approveCall allows it,
 * so a method is not run twice for the same event.
 */
package com.lormevan.consumer.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Presenter_LifecycleAdapter implements GeneratedAdapter {

    public final LifecycleComponent presenter;

    public Presenter_LifecycleAdapter(LifecycleComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The component has no handler for all events, so the onAny pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("start", 1)) {
                presenter.start();
            }
            return;
        }
       
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger
                    || logger.approveCall("stop", 1)
            ) {
                presenter.stop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger
                    || logger.approveCall("resume", 1)) {
                presenter.resume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger
                    || logger.approveCall("pause", 1)) {
                presenter.pause();
            }
            return;
        }
    }
}
