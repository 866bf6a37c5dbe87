/*
 * Keeps one shared helper that holds a Context and passes named events with their property payload
 * to MoEEventManager. getInstance takes the lock on every call. Only the first caller's context is
 * stored, and the context passed on any later call is ignored.
 */
package com.moengage.core;

import android.content.Context;

import com.moengage.core.internal.events.MoEEventManager;

/**
 * Helper for tracking events.
 * <p>
 * It can be accessed using a singleton instance {@link #getInstance(Context)}
 * </p>
 */
public class MoECoreHelper {
    public Context context;
    public static MoECoreHelper instance;

    /**
     * Public, so code can build more instances alongside the shared one that getInstance returns.
     */
    public MoECoreHelper(Context context) {
        this.context = context;
    }

    /**
     * Gives the singleton instance for the application
     */
    public static MoECoreHelper getInstance(Context context) {
        synchronized (MoECoreHelper.class) {
            if (instance == null) {
                instance = new MoECoreHelper(context);
            }
        }
        return instance;
    }

    /**
     * Method to track Events for the application
     * @param eventName : Name of the event to be tracked
     * @param properties : {@link Properties} for the event
     */
    public void trackEvent(String eventName, Properties properties) {
        // Empty names are dropped silently. Properties must not be null, because getPayload is
        // called on it directly.
        if (MoEUtils.isEmptyString(eventName)) {
            return;
        }

        MoEEventManager.getInstance(context).trackEvent(eventName, properties.getPayload());
    }
}
