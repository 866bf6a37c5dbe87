/*
 * Routes AndroidX Lifecycle events to a BookingBtnPresenter: ON_CREATE calls start, ON_DESTROY
 * calls stop, and ON_RESUME and ON_PAUSE call resume and pause; ON_START and ON_STOP have no
 * mapping.
 */
package com.lormevan.consumer.hotel_v2.manager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BookingBtnPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final BookingBtnPresenter presenter;

    public BookingBtnPresenter_LifecycleAdapter(BookingBtnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleHost, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        // With no logger, each matching event calls the presenter directly. With a logger,
        // approveCall returns false once a method name has already been approved during this
        // dispatch, so the same presenter method is not run twice for one event.
        boolean hasLogger = methodCallsLogger != null;
        // When onAny is true nothing is called, and all other events are ignored.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE) {
                if (!hasLogger || methodCallsLogger.approveCall("start", 1)) {
                    this.presenter.start();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || methodCallsLogger.approveCall("stop", 1)) {
                    this.presenter.stop();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || methodCallsLogger.approveCall("resume", 1)) {
                    this.presenter.resume();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || methodCallsLogger.approveCall("pause", 1)) {
                    this.presenter.pause();
                }
            }
        }
    }
}
