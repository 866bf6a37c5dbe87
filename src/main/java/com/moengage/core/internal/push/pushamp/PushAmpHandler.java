package com.moengage.core.internal.push.pushamp;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * A contact interface to provide all the Push Amp related callbacks to the client.
 *
 */
@Keep
public interface PushAmpHandler {
    /**
     * called when the logout request for a user is sent.
     *
     * @param context Application context.
     */
    void onLogout(Context context);

    /**
     * called when onAppOpen is generated from the client side.
     *
     * @param context Application context.
     */
    void onAppOpen(Context context);
}
