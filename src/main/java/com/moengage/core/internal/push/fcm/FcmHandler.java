package com.moengage.core.internal.push.fcm;

import android.content.Context;

/**
 * An interface to handle all fcm related callbacks
 *
 */
public interface FcmHandler {
    /**
     * Registers the push token with the backend.
     *
     * @param context Application context
     */
    void registerForPushToken(Context context);
}
