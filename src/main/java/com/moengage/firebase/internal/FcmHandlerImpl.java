/*
 * Bridges the core FcmHandler contract to this module: registerForPushToken just asks the
 * FcmController singleton to fetch a push token for the given context.
 */
package com.moengage.firebase.internal;

import android.content.Context;

import androidx.annotation.Keep;

import com.moengage.core.internal.push.fcm.FcmHandler;

@Keep
public final class FcmHandlerImpl implements FcmHandler {

    private final String tag = "{FCM_5.1.01_PushHandlerImpl";

    @Override
    public void registerForPushToken(final Context context) {
        FcmController.Companion.getInstance().getPushToken(context);
    }
}
