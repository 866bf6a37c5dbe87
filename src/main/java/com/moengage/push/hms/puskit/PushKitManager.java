/*
 * Lazily created singleton that tries once, at construction, to load PushKitHandlerImpl by name,
 * then forwards app-open events to it. If the class is missing, the handler stays null.
 * hasPushKitModule then reports false and onAppOpen does nothing.
 */
package com.moengage.push.hms.puskit;

import android.content.Context;

import com.moengage.core.Logger;

public class PushKitManager {

    public static final String TAG = "PushKitManager";
    public static volatile PushKitManager instance;
    public PushKitHandler pushKitHandler;

    public static PushKitManager getInstance() {
        if (null == instance) {
            synchronized (PushKitManager.class) {
                if (null == instance) {
                    instance = new PushKitManager();
                }
            }
        }
        return instance;
    }

    public PushKitManager() {
        loadHandler();
    }

    private void loadHandler() {
        try {
            String pushKitHandlerClass = "com.moengage.hms.pushkit.PushKitHandlerImpl";
            pushKitHandler = (PushKitHandler) Class.forName(pushKitHandlerClass).newInstance();
        } catch (Exception e) {
            Logger.v(TAG + " PushKit module not present.");
        }
    }

    public boolean hasPushKitModule() {
        return pushKitHandler != null;
    }

    public void onAppOpen(Context context) {
        if (context != null && pushKitHandler != null) {
            pushKitHandler.onAppOpen(context);
        }
    }
}
