/*
 * Implements the core SDK's RttHandler callbacks. App open and logout go straight to RttController
 * on the calling thread. showTrigger only queues a ShowRttTask on the TaskManager, so the event is
 * handled later rather than inside the call.
 */
package com.moengage.rtt.internal;

import android.content.Context;

import androidx.annotation.Keep;

import com.moengage.core.internal.executor.TaskManager;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.rtt.RttHandler;

import unnamed.Checks;

@Keep
public final class RttHandleImpl implements RttHandler {

    private final String tag = "RTT_1.2.00_RttHandleImpl";

    public RttHandleImpl() {
    }

    @Override
    public void onAppOpen(Context context) {
        Checks.checkNotNullParameter(context, "context");
        Logger.v(this.tag + " onAppOpen() : ");
        RttController.INSTANCE.onAppOpen$realtime_trigger_release(context);
    }

    @Override
    public void onLogout(Context context) {
        Checks.checkNotNullParameter(context, "context");
        Logger.v(this.tag + " onLogout() : ");
        RttController.INSTANCE.onLogout$realtime_trigger_release(context);
    }

    @Override
    public void showTrigger(Context context, Event event) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(event, "event");
        Logger.v(this.tag + " showTrigger() : ");
        TaskManager.Companion.getInstance().submit(new ShowRttTask(context, event));
    }
}
