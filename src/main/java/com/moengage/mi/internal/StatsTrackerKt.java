/*
 * Records a "notification received" event for an incoming Mi push message. logNotificationReceived
 * only hands the work to TaskManager's executeRunnable. trackNotificationReceived then parses the
 * message content as JSON into a Bundle and ignores payloads that do not come from the platform or
 * that have no campaign id. For the rest, it tracks a non-interactive event tagged with the
 * campaign id and the payload's attributes, then requests an immediate sync of interaction data.
 */
package com.moengage.mi.internal;

import android.content.Context;
import android.os.Bundle;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.core.internal.executor.TaskManager;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.pushbase.internal.MoEngageNotificationUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import unnamed.StringUtils;

public final class StatsTrackerKt {
    private static final String TAG = MiPushConstantsKt.MODULE_TAG + "StatsTracker";

    public static final void logNotificationReceived(final Context context,
            final MiPushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            Logger.v(TAG + " logNotificationReceived(): ");
            // Only the scheduling is guarded by this try; errors inside the runnable are caught in
            // trackNotificationReceived.
            TaskManager.Companion.getInstance().executeRunnable(new Runnable() {
                @Override
                public final void run() {
                    trackNotificationReceived(context, message);
                }
            });
        } catch (Exception e) {
            Logger.e(TAG + " logNotificationReceived() : ", e);
        }
    }

    private static final void trackNotificationReceived(Context context, MiPushMessage message) {
        try {
            // Null or blank content, a null bundle, a non-platform payload and a blank campaign id
            // each return silently, and no event is tracked in those cases.
            String messageContent = message.getContent();
            if (messageContent == null) {
                return;
            }
            if (StringUtils.isBlank(messageContent)) {
                return;
            }
            // Content that is not valid JSON makes the JSONObject constructor throw JSONException,
            // which the outer catch logs.
            Bundle pushPayload = MoEUtils.jsonToBundle(new JSONObject(messageContent));
            if (pushPayload == null) {
                return;
            }
            if (!MoEPushHelper.Companion.getInstance().isFromMoEngagePlatform(pushPayload)) {
                return;
            }
            String campaignId = pushPayload.getString(
                    "gcm_campaign_id", "");
            Intrinsics.checkNotNullExpressionValue(campaignId, "pushPayload.getString(Mo…FICATION_CAMPAIGN_ID, \"\")");

            if (StringUtils.isBlank(campaignId)) {
                return;
            }
            Properties properties = new Properties();
            properties.setNonInteractive();
            properties.addAttribute("gcm_campaign_id", campaignId);
            MoEngageNotificationUtils.addAttributesToProperties(pushPayload, properties);
            MoEHelper.getInstance(context).trackEvent("MOE_NOTIFICATION_RECEIVED_PA_PLUS",
                    properties);
            // A sync is requested after every received notification that gets tracked, instead of
            // waiting for a batched upload.
            MoEHelper.getInstance(context).syncInteractionDataNow();
        } catch (Exception e) {
            Logger.e(TAG + " trackNotificationReceived() : ", e);
        }
    }

}
