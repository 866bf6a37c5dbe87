/*
 * Receives push messages and new push tokens from Firebase Cloud Messaging and routes them.
 * MoEPushHelper checks each payload map. MoEngage payloads go to MoEFireBaseHelper to be shown,
 * and any other message goes to FcmController so its non-MoEngage handling can run. New tokens are
 * passed to FcmController. Both callbacks catch every exception and only log it, so a failure
 * never propagates back to the messaging service.
 */
package com.moengage.firebase;

import static com.moengage.firebase.FcmConstantsKt.MODULE_TAG;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.core.Logger;
import com.moengage.pushbase.MoEPushHelper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link FirebaseMessagingService} that passes MoEngage push payloads and new push tokens to the SDK.
 * Payloads not from MoEngage are handed to {@link FcmController}.
 */

public final class MoEFireBaseMessagingService extends FirebaseMessagingService {
    /**
     * Log tag for message handling; the token callback logs with its own literal prefix instead.
     */
    public final String tag = MODULE_TAG + "MoEFireBaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkParameterIsNotNull(remoteMessage, "remoteMessage");
        try {
            Map<String, String> payload = remoteMessage.getData();
            Intrinsics.checkExpressionValueIsNotNull(payload, "remoteMessage.data");
            // The decision rests only on the payload map, while the whole RemoteMessage is
            // forwarded only on the non-MoEngage path.
            if(MoEPushHelper.getInstance().isFromMoEngagePlatform(payload)) {
                Logger.v(tag+" onMessageReceived() : MoEngage Push Received, " +
                        "Will try to show notification.");
                MoEFireBaseHelper.Companion.getInstance()
                        .passPushPayload(getApplicationContext(),payload);

            } else {
                Logger.v(tag + " onMessageReceived() : Not a MoEngage Payload, will try to" +
                        " trigger the callback if required.");
                FcmController.Companion.getInstance().onNonMoEngagePushReceived(getApplicationContext(),
                        remoteMessage);
            }
        } catch (Exception e) {
            Logger.e(tag+" : onMessageReceived() : Exception ",e);
        }
    }

    @Override
    public void onNewToken(String newToken) {
        Intrinsics.checkParameterIsNotNull(newToken, "token");
        try {
            // The full token is written to the verbose log.
            Logger.v("MoEFireBaseMessagingService: onNewToken() : Push Token " + newToken);
            FcmController.Companion.getInstance().onNewToken$moe_push_firebase_release(getApplicationContext(), newToken);
        } catch (Exception e) {
            Logger.e("MoEFireBaseMessagingService: onNewToken() : Exception ", e);
        }
    }
}
