/*
 * Handles the core's app-open callback by having the shared PushHelper instance create the
 * MoEngage notification channels for the given context.
 */
package com.moengage.pushbase.internal;

import android.content.Context;

import androidx.annotation.Keep;

import com.moengage.core.internal.push.base.PushBaseHandler;

/**
 * Implementation of {@link PushBaseHandler} interface.
 */
@Keep
public class PushBaseHandlerImpl implements PushBaseHandler {

    @Override
    public void onAppOpen(Context context) {
        PushHelper.getInstance().createMoEngageChannels(context);
    }
}
