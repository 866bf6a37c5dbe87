/*
 * Receives callbacks from the Mi push SDK by extending PushMessageReceiver and routes each one
 * into the MoEngage module. Notification arrivals go to StatsTrackerKt for receipt tracking.
 * Clicks and pass-through messages are checked with MoEMiPushHelper.isFromMoEngagePlatform:
 * MoEngage payloads go to the helper, and all others go to MiPushController with a NotifyType
 * naming the callback. Register results are filtered by config, command and result code before the
 * first command argument reaches TokenHandler as the token. Every callback catches and logs its
 * own exceptions, so nothing thrown here reaches the Mi push SDK.
 */
package com.moengage.mi;

import android.content.Context;

import androidx.annotation.Keep;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.MoEConstants;
import com.moengage.core.internal.logger.Logger;
import com.moengage.mi.internal.MiPushConstantsKt;
import com.moengage.mi.internal.MiPushController;
import com.moengage.mi.internal.NotifyType;
import com.moengage.mi.internal.StatsTrackerKt;
import com.moengage.mi.internal.TokenHandler;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receiver for receiving updates from mi-push
 * Implements the required methods.
 *
 * @see PushMessageReceiver
 */
@Keep
public final class MoEMiPushReceiver extends PushMessageReceiver {

    /**
     * Log prefix shared by every callback, built from the module tag.
     */
    private final String tag = MiPushConstantsKt.MODULE_TAG + "MoEMiPushReceiver";

    @Override
    public void onNotificationMessageArrived(final Context context, final MiPushMessage miPushMessage) {
        // Returns silently on missing input. Unlike the other callbacks, nothing is logged, and
        // this check sits outside the try.
        if (context == null || miPushMessage == null) {
            return;
        }
        try {
            // Only schedules the tracking work, so the receipt event is recorded off this callback
            // thread. The catch covers failures while scheduling.
            StatsTrackerKt.logNotificationReceived(context, miPushMessage);
        } catch (Exception e) {
            Logger.e(tag + " onNotificationMessageArrived() : ", e);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        try {
            Logger.v(tag + " onNotificationMessageClicked() : Will try to process notification click");
            // The log text mentions only the message, but this branch also covers a null context.
            if (miPushMessage == null || context == null) {
                Logger.w(tag + " onNotificationMessageClicked() : MiPushMessage object is null");
                return;
            }
            //check if the push message is sent using MoEngage platform or not.
            if (!MoEMiPushHelper.Companion.getInstance().isFromMoEngagePlatform(miPushMessage)) {
                // Non-MoEngage clicks are passed on tagged NOTIFICATION_CLICK, and the return
                // keeps them out of MoEngage click handling.
                MiPushController.INSTANCE.notifyNonMoEngageMessage$push_amp_plus_release(context, miPushMessage,
                        NotifyType.NOTIFICATION_CLICK);
                return;
            }
            MoEMiPushHelper.Companion.getInstance().onNotificationClicked(context, miPushMessage);
        } catch (Exception e) {
            Logger.e(tag + " onNotificationMessageClicked() : Exception: ", e);
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        try {
            Logger.v(tag + " onReceivePassThroughMessage() : Will try to process and show pass through message.");
            if (miPushMessage == null || context == null) {
                Logger.w(tag + " onReceivePassThroughMessage() : Context or Mi Push object is null.");
                return;
            }
            //check if the push message is sent using MoEngage platform or not.
            if (!MoEMiPushHelper.Companion.getInstance().isFromMoEngagePlatform(miPushMessage)) {
                // Same split as for clicks, tagged PASS_THROUGH_MESSAGE. Only MoEngage payloads
                // reach passPushPayload.
                MiPushController.INSTANCE.notifyNonMoEngageMessage$push_amp_plus_release(context, miPushMessage,
                        NotifyType.PASS_THROUGH_MESSAGE);
                return;
            }
            MoEMiPushHelper.Companion.getInstance().passPushPayload(context, miPushMessage);
        } catch (Exception e) {
            Logger.e(tag + " onReceivePassThroughMessage() : ", e);
        }
    }

    /**
     * Receives the Mi Token after a successful registration.
     * Code in this method will be called, even when the registration was unsuccessful.
     *
     * @param context for the callback
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
        try {
            Logger.v(tag + " onReceiveRegisterResult() : Message: " + commandMessage);
            if (commandMessage == null || context == null) {
                return;
            }
            // When registration is disabled in the SDK config, the token is dropped before the
            // command is inspected.
            if (!SdkConfig.getConfig().push.getMiPush().isRegistrationEnabled()) {
                Logger.w(tag + " onReceiveRegisterResult() : MoEngage SDK registration is disabled. Ignoring token.");
                return;
            }
            if (!Intrinsics.areEqual("register", commandMessage.getCommand())) {
                Logger.v(tag + " onReceiveRegisterResult() : Received command is not register command.");
                return;
            }
            // A nonzero result code is treated as a failure: a retry is scheduled through
            // MiPushController instead of processing any token.
            if (commandMessage.getResultCode() != 0) {
                Logger.v(tag + " onReceiveRegisterResult() : Registration failed.");
                //Schedule a retry of the token registration.
                MiPushController.INSTANCE.scheduleTokenRegistrationRetry(context);
                return;
            }
            List<String> commandArguments = commandMessage.getCommandArguments();
            // A null argument list ends the method without a log, and an empty list or an empty
            // first argument is logged and ignored. Example: arguments ["abc"] give the token
            // "abc", while [] or [""] stop here.
            if (commandArguments != null) {
                String miToken = commandArguments.size() > 0 ? commandArguments.get(0) : null;
                if (miToken == null || miToken.length() == 0) {
                    Logger.v(tag + " onReceiveRegisterResult() : Token is null or empty");
                    return;
                }
                // ATTRIBUTE_TOKEN_REGISTERED_MOE is passed as the registeredBy value that
                // TokenHandler logs.
                TokenHandler.INSTANCE.processPushToken$push_amp_plus_release(context, miToken,
                        MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE);
            }
        } catch (Exception e) {
            Logger.e(tag + " onReceiveRegisterResult() : Exception: ", e);
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        try {
            // Only logs the call. No permission is requested or granted here.
            Logger.v(tag + " onRequirePermissions() : " + permissions);
        } catch (Exception e) {
            Logger.e(tag + " onRequirePermissions() : Exception: ", e);
        }
    }
}
