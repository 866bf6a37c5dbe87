/*
 * Holds one lazily created manager whose constructor tries to load a MiPushHandler implementation
 * by class name through reflection. If loading fails for any reason, the handler stays null,
 * hasMiPushModule reports false and initMiPush does nothing.
 */
package com.moengage.core.mipush;

import android.content.Context;

import com.moengage.core.Logger;

/**
 * Manager to load the mi push module and initialise mi push through it.
 */
public class MiPushManager {

    public static volatile MiPushManager instance;
    public MiPushHandler miPushHandler;
    public static final String TAG = "Core_MiPushManager";

    public MiPushManager() {
        loadHandler();
    }

    public static MiPushManager getInstance() {
        // Double-checked: the lock is taken only while instance is still null, and the second
        // check stops a racing thread from creating a second manager.
        if (instance == null) {
            synchronized (MiPushManager.class) {
                if (instance == null) {
                    instance = new MiPushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Load mi push module if present.
     */
    private void loadHandler() {
        try {
            // Any exception, including a missing class or one that is not a MiPushHandler, lands
            // in the catch and leaves miPushHandler null.
            miPushHandler = (MiPushHandler) Class.forName("com.moengage.mi.MiPushHandlerImpl").newInstance();
        } catch (Exception e) {
            Logger.v(TAG + " loadHandler() : Did not find Push Amp plus Module. ");
        }
    }

    /**
     * verify if module is present or not.
     *
     * @return is mi push module present ?
     */
    public boolean hasMiPushModule() {
        return miPushHandler != null;
    }

    public void initMiPush(Context context) {
        if (miPushHandler != null && context != null) {
            miPushHandler.initMiPushIfRequired(context);
        }
    }
}
