/*
 * Core SDK entry point on app open; it only asks MiPushController to initialise Mi push if
 * required.
 */
package com.moengage.mi.internal;

import android.content.Context;

import androidx.annotation.Keep;

import com.moengage.core.internal.push.mipush.MiPushHandler;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MiPushHandlerImpl implements MiPushHandler {

    @Override
    public void onAppOpen(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MiPushController.INSTANCE.initMiPushIfRequired(context);
    }
}
