package com.moengage.core.internal.push.pushkit;

import android.content.Context;

/**
 * An interface to handle all PushKit related callbacks.
 *
 */
public interface PushKitHandler {
    /**
     * Will be called whenever the user clicks on Push and the app opens.
     *
     * @param context Application context.
     */
    void onAppOpen(Context context);
}
