/*
 * Public entry point to the real-time trigger module. It is a lazily created singleton whose
 * syncTriggers passes the Context to RttController and logs any failure instead of rethrowing it.
 */
package com.moengage.rtt;

import android.content.Context;

import com.moengage.core.internal.logger.Logger;
import com.moengage.rtt.internal.RttController;

import unnamed.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MoERttHelper {

    public static final Companion Companion = new Companion(null);

    private final String tag;

    /**
     * Shared by every getInstance call and set once on first use.
     */
    private static volatile MoERttHelper instance;

    private MoERttHelper() {
        tag = "RTT_1.2.00_MoERttHelper";
    }

    /**
     * The marker argument is ignored; it only gives Companion a non-private way to reach the
     * private constructor.
     */
    public MoERttHelper(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Exceptions thrown by the controller are caught and logged, so callers never see a sync
     * failure.
     */
    public final void syncTriggers(Context context) {
        Checks.checkNotNullParameter(context, "context");
        try  {
            RttController.INSTANCE.syncTriggerIfRequired$realtime_trigger_release(context);
        } catch (Exception e) {
            Logger.e(tag + " syncTriggers() : ", e);
        }
    }

    public static final MoERttHelper getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MoERttHelper getInstance()
        {
            // Double-checked creation. The first read avoids locking once the helper exists, and
            // the re-read inside the lock stops two threads from each building their own helper.
            MoERttHelper helpingObject = instance;
            if (helpingObject == null) {
                synchronized (MoERttHelper.class) {
                    helpingObject = instance;
                    if (helpingObject == null) {
                        helpingObject = new MoERttHelper(null);
                    }
                    instance = helpingObject;

                }
            }
            return helpingObject;
        }
    }
}
