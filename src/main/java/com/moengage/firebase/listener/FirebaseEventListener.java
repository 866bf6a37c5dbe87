/*
 * Callbacks for token arrival and for non-MoEngage messages. The default bodies only write a
 * verbose log line, and because the class is not final, subclasses can override either method.
 */
package com.moengage.firebase.listener;

import static com.moengage.firebase.FcmConstantsKt.MODULE_TAG;

import com.google.firebase.messaging.RemoteMessage;
import com.moengage.core.Logger;

import kotlin.jvm.internal.Intrinsics;

public class FirebaseEventListener {

    public final String tag = MODULE_TAG + "FirebaseEventListener";

    public void onTokenAvailable(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // The full token appears in the log.
        Logger.v(tag + " onTokenAvailable() : token: " + token);
    }

    public void onNonMoEngageMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkParameterIsNotNull(remoteMessage, "remoteMessage");
        Logger.v(tag + " onNonMoEngageMessageReceived() : remoteMessage: " + remoteMessage);
    }
}
