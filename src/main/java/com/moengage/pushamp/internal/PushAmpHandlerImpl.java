/*
 * Entry points through which the core module drives sync. A foreground request checks shouldSync
 * before the throttled fetch. A schedule request lets the controller choose between a job and an
 * alarm. Both reach the single controller held by InjectionUtils.
 */
package com.moengage.pushamp.internal;

import static com.moengage.pushamp.internal.PushAmpConstants.MODULE_TAG;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.internal.pushamp.PushAmpHandler;

public class PushAmpHandlerImpl implements PushAmpHandler {

    public static final String TAG = MODULE_TAG + "PushAmpHandlerImpl";

    @Override
    public void foregroundServerSync(Context context, boolean isRegistered) {
        //will try  to get new push amp information from server.
        Logger.v(TAG + " foregroundServerSync() : Will try to sync campaigns");
        PushAmpController controller = InjectionUtils.getInstance().getController(context);
        if (controller.shouldSync()) {
            controller.syncOnAppForeground(context);
        }
    }

    @Override
    public void scheduleServerSync(Context context) {
        Logger.v(TAG + " scheduleServerSync() : Will schedule push amp sync.");
        InjectionUtils.getInstance().getController(context).scheduleServerSync(context);
    }
}
