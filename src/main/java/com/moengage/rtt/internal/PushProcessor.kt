/*
 * Decides how a trigger campaign's notification reaches the user: it is shown at once, or deferred
 * with an RTC_WAKEUP alarm when deliveryControls.showDelay is positive. A deferred campaign
 * travels as an intent carrying its id, payload JSON and an offline flag, and comes back through
 * showScheduledNotification, which reloads it from the repository. The offline path adds a
 * do-not-disturb check, rewrites gcm_campaign_id and tracks an event first. Every shown
 * notification ends in showNotification, which hands a Bundle to PushHelper and records the show
 * time.
 */
package com.moengage.rtt.internal

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.internal.utils.getPendingIntentBroadcast
import com.moengage.pushbase.internal.PushHelper
import com.moengage.rtt.internal.model.TriggerCampaign
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONObject

class PushProcessor {

    private val tag = "RTT_1.2.00_PushProcessor"

    /**
     * Entry for campaigns without a server payload; it relies on notificationPayload already being
     * set, because scheduleNotification and showOfflineNotification return silently without one.
     */
    internal fun processOfflineNotification(context: Context, campaign: TriggerCampaign) {
        try {
            if (campaign.deliveryControls.showDelay > 0) {
                scheduleNotification(context, campaign, true)
            } else {
                showOfflineNotification(context, campaign)
            }
        } catch (e: Exception) {
            Logger.e("$tag processOfflineNotification() : ", e)
        }
    }

    /**
     * Online path used once the server payload is known: a null payload ends the call, a positive
     * showDelay defers it, and zero or negative shows it now.
     */
    internal fun showNotificationOrScheduleNotification(
        context: Context,
        campaign: TriggerCampaign,
        isOffline: Boolean = false
    ) {
        Logger.v("$tag showNotification() : $campaign")
        if (campaign.notificationPayload == null) {
            Logger.v("$tag showNotification() : Campaign payload is null or empty")
            return
        }

        // show notification with delay if required
        if (campaign.deliveryControls.showDelay > 0) {
            scheduleNotification(context, campaign, false)
            return
        }

        showNotification(context, campaign)
    }

    /**
     * Runs when the alarm fires; an empty id or payload, a campaign no longer stored, or an expiry
     * already before now ends the call, and the intent's payload then replaces the stored one.
     */
    internal fun showScheduledNotification(
        context: Context,
        campaignId: String,
        payloadString: String,
        isOffline: Boolean
    ) {
        if (MoEUtils.isEmptyString(campaignId) || MoEUtils.isEmptyString(payloadString)) {
            return
        }

        val campaign = Injection.getRepository(context).getCampaignById(campaignId) ?: return
        if (campaign.expiry < MoEUtils.currentMillis()) {
            return
        }
        campaign.notificationPayload = JSONObject(payloadString)
        if (isOffline) {
            showOfflineNotification(context, campaign)
        } else {
            showNotification(context, campaign)
        }
    }

    //region implementation

    private fun scheduleNotification(context: Context, campaign: TriggerCampaign, isOffline: Boolean) {
        try {
            Logger.v("$tag scheduleNotification() : Scheduling Notification $campaign")
            // Without a payload nothing is scheduled and no event is tracked.
            val payload = campaign.notificationPayload ?: return
            logOfflineScheduledEvent(context, campaign)
            val intent = Intent(context, RttReceiver::class.java)
            intent.action = "MOE_ACTION_SHOW_NOTIFICATION"
            intent.putExtra("MOE_CAMPAIGN_ID", campaign.campaignId)
            intent.putExtra("MOE_NOTIFICATION_PAYLOAD", payload.toString())
            intent.putExtra("isOffline", isOffline)
            val pendingIntent = getPendingIntentBroadcast(context, MoEUtils.currentMillis().toInt(), intent)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // One-shot alarm at now plus showDelay, for example a showDelay of 60000 at time
            // 1000000 fires at 1060000.
            alarmManager[AlarmManager.RTC_WAKEUP, MoEUtils.currentMillis() +
                    campaign.deliveryControls.showDelay] = pendingIntent
        } catch (e: Exception) {
            Logger.e("$tag scheduleNotification() : ", e)
        }
    }

    private fun showNotification(context: Context, campaign: TriggerCampaign) {
        // If the payload cannot be turned into a Bundle, nothing is shown and the campaign state
        // is not updated.
        MoEUtils.jsonToBundle(campaign.notificationPayload)?.let {
            PushHelper.getInstance().handlePushPayload(context, it)
            Injection.getRepository(context).updateCampaignState(campaign, MoEUtils.currentMillis())
        }
    }

    private fun showOfflineNotification(context: Context, campaign: TriggerCampaign) {
        Logger.v("$tag showOfflineNotification() : Will try to show notification offline. $campaign")
        if (campaign.notificationPayload == null) {
            return
        }

        // check if campaign can be shown
        val evaluator = Evaluator()
        // Hour and minute are taken in GMT and passed with dndTime to the evaluator.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        if (!evaluator.canShowCampaignOffline(
                campaign, Injection.getRepository(context).dndTime,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)
            )
        ) {
            return
        }

        // set campaign offline data
        campaign.notificationPayload?.put("shownOffline", true)
        // A payload without gcm_campaign_id makes getString throw JSONException, which the
        // callers' catch blocks log.
        val originalCampaignId = campaign.notificationPayload?.getString("gcm_campaign_id")
            ?: return

        // The id gets the suffix DTSDK plus the current millis, so abc becomes abcDTSDK followed
        // by the time, while the tracked event keeps the original id.
        campaign.notificationPayload?.put(
            "gcm_campaign_id",
            originalCampaignId + "DTSDK" + MoEUtils.currentMillis()
        )

        // track event
        val properties = Properties().apply {
            addAttribute("gcm_campaign_id", originalCampaignId)
            setNonInteractive()
        }
        MoEHelper.getInstance(context).trackEvent("NOTIFICATION_OFFLINE_MOE", properties)

        // show notification
        showNotification(context, campaign)
    }

    private fun logOfflineScheduledEvent(context: Context, campaign: TriggerCampaign) {
        val properties = Properties().apply {
            addAttribute("campaign_id", campaign.campaignId)
            setNonInteractive()
        }
        MoEHelper.getInstance(context).trackEvent("DT_CAMPAIGN_SCHEDULED", properties)
    }
    //endregion
}
