/*
 * Holds one lazily built instance that tries once, at construction, to create the push amp
 * module's handler by reflection. Callers can ask hasModule, and onAppOpen and onLogout forward to
 * that handler when it exists and do nothing otherwise. This way a missing module never makes the
 * callers fail.
 */
package com.moengage.core.internal.push.pushamp;

import android.content.Context;

import androidx.annotation.Keep;

import com.moengage.core.internal.logger.Logger;

/**
 * A helper class as a bridge between the SdkCore and PushAmp module.
 *
 */
@Keep
public class PushAmpManager {
    /**
     * A tag to identify logs of this class in the log files.
     */
    private static final String TAG = "Core_PushAmpManager";

    /**
     * A reference of the push amp module implementation of handler.
     */
    private PushAmpHandler handler;

    /**
     * Private constructor to abstract initialisation of this class.
     */
    private PushAmpManager() {
        this.handler = null;
        // The handler is resolved only here, so whether the module is present stays fixed for the
        // life of the single instance.
        loadHandler();
    }

    private static volatile PushAmpManager instance;

    public static PushAmpManager getInstance() {
        if (instance == null) {
            synchronized (PushAmpManager.class) {
                // Checked again inside the lock so that two threads which both saw null do not
                // each build an instance.
                if (instance == null) {
                    instance = new PushAmpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the handler and saves it in handler field.
     */
    private void loadHandler() {
        try {
            handler = (PushAmpHandler) Class.forName(
                    "com.moengage.pushamp.internal.PushAmpHandlerImpl").newInstance();
            Logger.v(TAG + ":loadHandler Push Amp Module found.");
        } catch (Exception e) {
            Logger.i(TAG + " : loadHandler : Push Amp Module not found. ");
        }
    }

    /**
     * check if there exists handler for push amp
     *
     * @return boolean true if handler exists
     */
    public boolean hasModule() {
        return handler != null;
    }

    /**
     * Forwards the app open callback to the push amp module.
     *
     * @param context Application context
     */
    public void onAppOpen(Context context) {
        if (handler != null) {
            handler.onAppOpen(context);
        }
    }

    /**
     * Forwards the logout callback to the push amp module handler.
     *
     * @param context Application context.
     */
    public void onLogout(Context context) {
        if (handler != null) {
            handler.onLogout(context);
        }
    }
}
