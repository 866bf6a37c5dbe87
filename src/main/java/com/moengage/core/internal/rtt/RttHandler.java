package com.moengage.core.internal.rtt;

import android.content.Context;

import com.moengage.core.internal.model.Event;

/**
 * This interface has to be implemented by rtt lib in order to integrate with core lib.
 */
public interface RttHandler {

    /**
     * Called when the app is opened.
     *
     * @param context application context
     */
    void onAppOpen(Context context);

    /**
     * Called when the user logs out.
     *
     * @param context application context
     */
    void onLogout(Context context);

    /**
     * Show real-time trigger in-app for the given event.
     *
     * @param context application context
     * @param event   the tracked event
     */
    void showTrigger(Context context, Event event);
}
