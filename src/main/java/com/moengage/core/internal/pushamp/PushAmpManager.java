/*
 * Holds one lazily created manager that, when built, tries to load the push amp handler by
 * reflection and passes sync requests on to it. If the class cannot be found or created, handler
 * stays null and both sync methods quietly do nothing, so callers never need to check whether the
 * module is present.
 */
package com.moengage.core.internal.pushamp;

import android.content.Context;

import com.moengage.core.Logger;

/**
 * @exclude
 */
public class PushAmpManager {

    public static final String TAG = "Core_PushAmpManager";
    public PushAmpHandler handler = null;
    public static volatile PushAmpManager instance ;

    public static PushAmpManager getInstance() {
        if (instance == null) {
            synchronized (PushAmpManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating a manager.
                if (instance == null) {
                    instance = new PushAmpManager();
                }
            }
        }
        return instance;
    }

    public PushAmpManager() {
        loadHandler();
    }

    private void loadHandler() {
        try {
            String className = "com.moengage.pushamp.internal.PushAmpHandlerImpl";
            // Any exception here, a missing class included, is caught below and leaves handler
            // null.
            handler = (PushAmpHandler) Class.forName(className).newInstance();
            Logger.v(TAG + ":loadHandler Push Amp Module found.");
        } catch (Exception e) {
            Logger.e(TAG + " : loadHandler : Push Amp Module not found. ");
        }
    }

    public void forceServerSync(final Context context, final boolean showInAppJsCallback) {
        if (handler != null) {
            handler.foregroundServerSync(context, showInAppJsCallback);
        }
    }

    public void scheduleServerSync(Context context) {
        if (handler != null) {
            handler.scheduleServerSync(context);
        }
    }

}
