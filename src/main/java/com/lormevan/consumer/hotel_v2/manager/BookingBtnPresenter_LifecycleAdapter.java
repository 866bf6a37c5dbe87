package com.lormevan.consumer.hotel_v2.manager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleHost;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Maps lifecycle events to presenter calls: create→start, destroy→stop, resume→resume,
 * pause→pause.
 */
public class BookingBtnPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final BookingBtnPresenter presenter;

    public BookingBtnPresenter_LifecycleAdapter(BookingBtnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleHost lifecycleHost, Lifecycle.Event bVar, boolean z, MethodCallsLogger methodCallsLogger) {
        // With no logger, every matching event calls through. With a logger, a call runs only when
        // a returns true for that method name.
        boolean z2 = methodCallsLogger != null;
        // When z is true nothing is called, and all other events are ignored.
        if (!z) {
            if (bVar == Lifecycle.Event.ON_CREATE) {
                if (!z2 || methodCallsLogger.a("start", 1)) {
                    this.presenter.start();
                }
            } else if (bVar == Lifecycle.Event.ON_DESTROY) {
                if (!z2 || methodCallsLogger.a("stop", 1)) {
                    this.presenter.stop();
                }
            } else if (bVar == Lifecycle.Event.ON_RESUME) {
                if (!z2 || methodCallsLogger.a("resume", 1)) {
                    this.presenter.resume();
                }
            } else if (bVar == Lifecycle.Event.ON_PAUSE) {
                if (!z2 || methodCallsLogger.a("pause", 1)) {
                    this.presenter.pause();
                }
            }
        }
    }
}
