/*
 * Forwards lifecycle events to BottomNavigationPresenter. Create calls start, destroy calls stop,
 * resume calls resume and then onActivityResume, and pause calls pause and then onActivityPause.
 * When a MethodCallsLogger is given, each call needs its approval, which lets a method reached
 * through several observers run only once per event.
 */
package com.lormevan.consumer.navigation.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BottomNavigationPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final BottomNavigationPresenter presenter;

    public BottomNavigationPresenter_LifecycleAdapter(BottomNavigationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No ON_ANY handlers exist, so the any-event pass does nothing.
        if (onAny)
            return;

        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("start", 1))
                presenter.start();
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("stop", 1))
                presenter.stop();
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("resume", 1))
                presenter.resume();
            // Runs after resume, so the base presenter's resume work precedes the menu refresh
            // check.
            if (!hasLogger || logger.approveCall("onActivityResume", 1))
                presenter.onActivityResume();
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("pause", 1))
                presenter.pause();
            if (!hasLogger || logger.approveCall("onActivityPause", 1))
                presenter.onActivityPause();
            return;
        }
    }
}
