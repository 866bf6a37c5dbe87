/*
 * Implements PushHandler for the Firebase module. Payloads go to MoEPushHelper, received tokens go
 * to TokenHandler, and token requests go to FcmController. Only the Bundle form of
 * handlePushPayload catches and logs exceptions; the Map form lets them reach the caller.
 */
package com.moengage.firebase;

import static com.moengage.firebase.FcmConstantsKt.MODULE_TAG;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.Logger;
import com.moengage.core.MoEConstants;
import com.moengage.push.PushHandler;
import com.moengage.pushbase.MoEPushHelper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PushHandlerImpl implements PushHandler {

    public final String tag = "{" + MODULE_TAG + "PushHandlerImpl";

    @Override
    public void handlePushPayload(Context context, Bundle extras) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(extras, "extras");
        try {
            MoEPushHelper.getInstance().handlePushPayload(context, extras);
        } catch (Exception e) {
            Logger.e(tag + " handlePushPayload() ", e);
        }
    }

    @Override
    public void handlePushPayload(Context context, Map<String, String> pushPayload) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(pushPayload, "pushPayload");
        MoEPushHelper.getInstance().handlePushPayload(context, pushPayload);
    }

    @Override
    public void passPushToken(Context context, String pushToken) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
        // TokenHandler receives this registered-app attribute constant as its third argument,
        // together with the context and token.
        String attributeTokenSent = MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_APP;
        Intrinsics.checkExpressionValueIsNotNull((Object) attributeTokenSent, "MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_APP");
        TokenHandler.INSTANCE.processToken(context, pushToken, attributeTokenSent);
    }

    @Override
    public void registerForPushToken(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Returns nothing; the request is delegated to FcmController.getPushToken with the same
        // context.
        FcmController.Companion.getInstance().getPushToken(context);
    }
}
