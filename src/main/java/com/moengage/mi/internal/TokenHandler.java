/*
 * Handles a new Mi push token. It notifies registered listeners on the main thread and sends the
 * token to the server only when it differs from the saved one. processPushToken holds a static
 * lock, so concurrent calls run the compare, save and register steps one at a time.
 * MiPushRepository supplies and stores the token, MiPushEvaluator makes the send decision, and the
 * dispatcher's device add manager requests registration.
 */
package com.moengage.mi.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moengage.core.internal.MoEDispatcher;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.mi.MoEMiPushHelper;
import com.moengage.mi.listener.MiPushEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class TokenHandler {
    private static final String tag = MiPushConstantsKt.MODULE_TAG + "TokenHandler";

    /**
     * Shared by all calls to processPushToken, so two tokens arriving together cannot both see the
     * same saved token and both register.
     */
    private static final Object lock = new Object();

    public static final TokenHandler INSTANCE = new TokenHandler();

    private TokenHandler() {

    }

    public final void processPushToken$push_amp_plus_release(Context context, String token,
            String registeredBy) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(registeredBy, "registeredBy");
        synchronized (lock) {
            Logger.v(tag + " processPushToken() : Token: " + token + ", Registered By: "
                    + registeredBy);
            // An empty token only logs a warning; listeners are not notified and nothing is
            // stored.
            if (!MoEUtils.isEmptyString(token)) {
                // Listeners hear about every non-empty token, even one equal to the saved token
                // that will not be sent again.
                INSTANCE.notifyListeners(token);
                MiPushRepository repository = Injection.INSTANCE.getRepository(context);
                MiPushEvaluator evaluator = new MiPushEvaluator();
                // For example, a saved "" with a current "abc" is sent, a saved "abc" with a
                // current "abc" is skipped, and a saved "abc" with a current "xyz" is sent.
                if (evaluator
                        .shouldSendTokenToServer(repository.getSavedToken$push_amp_plus_release(),
                                token)) {
                    Logger.v(
                            tag + " processPushToken() : Will try to send token to server. Token: "
                                    + token);
                    MoEDispatcher dispatcher = MoEDispatcher.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(dispatcher, "MoEDispatcher.getInstance(context)");
                    // The token is saved before registration is requested, as the device add
                    // request reads the saved token when it is built.
                    repository.savePushToken$push_amp_plus_release(token);
                    dispatcher.getDeviceAddManager().registerOemPushToken(context);
                    // The service name is recorded only when a token is actually sent; the skip
                    // branch leaves it unchanged.
                    repository.setPushService$push_amp_plus_release(
                            "MI_PUSH");
                    return;
                } else {
                    Logger.v(tag + " processPushToken() : Token already sent to server. Need not "
                            + "resend again.");
                    return;
                }
            }
            Logger.w(tag
                    + " processPushToken() : Passed push token is empty no processing required.");
        }
    }

    private final void notifyListeners(final String token) {
        // Posting to the main looper runs the listener callbacks on the main thread whatever
        // thread called processPushToken, usually after the lock has been released.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    for (MiPushEventListener listener : MoEMiPushHelper.Companion.getInstance()
                            .getEventListener$push_amp_plus_release()) {
                        // Each listener gets its own try, so one failing listener does not stop
                        // the others; the outer try covers fetching the listener collection.
                        try {
                            listener.onTokenAvailable(token);
                        } catch (Exception e) {
                            Logger.e(tag + " notifyListeners() : ", e);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(tag + " notifyListeners: Exception: ", e);
                }
            }
        });
    }
}
