/*
 * Stand-in for the Getui push SDK's PushManager (no registry serves the SDK). Push is not rebuilt: the client
 * registers and keeps its alias, has no client id from a push server, and delivers nothing.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private String alias;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    /** Binds the user's alias; there is no push server to accept it, so it is refused (false). */
    public boolean bindAlias(Context context, String alias, String sequenceNumber) {
        this.alias = alias;
        return false;
    }

    /** The client id that a push server gave this device: none. */
    public String getClientid(Context context) {
        return null;
    }
}
