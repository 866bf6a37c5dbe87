package com.moengage.core.internal.push.mipush;

import android.content.Context;

/**
 * An interface to handle all Mi Push related callbacks
 *
 */
public interface MiPushHandler {
    /**
     * called when the user clicks on the push and the app opens.
     *
     * @param context Application context.
     */
    void onAppOpen(Context context);
}
