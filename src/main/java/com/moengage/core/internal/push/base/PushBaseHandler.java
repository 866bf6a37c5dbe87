package com.moengage.core.internal.push.base;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * A contact interface which provides base push callbacks from the client side.
 *
 */
@Keep
public interface PushBaseHandler {

    /**
     * called when push is clicked and the app is opened.
     *
     * @param context Application context.
     */
    void onAppOpen(Context context);
}
