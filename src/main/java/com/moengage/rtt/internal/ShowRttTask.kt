/*
 * Asynchronous task that decides whether an event should trigger a campaign notification. Each
 * check in turn ends the task quietly: push opt-out, the global delay since the last show, whether
 * the event is a trigger event, a matching campaign, and the SDK and remote switches. It then asks
 * the repository for the payload and sends the campaign to PushProcessor's offline or online path.
 */
package com.moengage.rtt.internal

import android.content.Context
import com.moengage.core.internal.executor.SDKTask
import com.moengage.core.internal.executor.TaskResult
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.utils.MoEUtils

class ShowRttTask(context: Context, private val event: Event) : SDKTask(context) {

    private val tag = "RTT_1.2.00_ShowRttTask"

    override fun isSynchronous(): Boolean {
        return false
    }

    override fun execute(): TaskResult {
        Logger.v("$tag execute() : $event")

        try {
            val repository = Injection.getRepository(context)
            if (repository.isPushNotificationOptedOut) {
                return taskResult
            }

            val evaluator = Evaluator()
            // Shared rate limit across campaigns, decided from lastShowTime and globalDelay.
            if (!evaluator.shouldShowTrigger(
                    repository.lastShowTime,
                    repository.globalDelay, MoEUtils.currentMillis()
                )
            ) {
                Logger.v("$tag execute() : device trigger was shown recently cannot show now.")
                return taskResult
            }
            Logger.v("$tag execute() : Rtt Events: ${repository.cache.triggerEvents}")
            if (!evaluator.isRttEvent(repository.cache.triggerEvents, event.name)) {
                return taskResult
            }

            val campaign = repository.getCampaignToShow(event) ?: return taskResult
            Logger.v("$tag execute() : Eligible campaign $campaign")
            val config = RConfigManager.getConfig()
            // These switches are checked after campaign selection, just before the payload
            // request.
            if (!repository.featureStatus.isSdkEnabled || !config.isAppEnabled || !config.isRttEnabled) {
                Logger.v("$tag execute() : Account or feature is disabled. Will not make API call.")
                return taskResult
            }

            val uisData = repository.getCampaignPayload(campaign, event)
            // A null response sends the campaign down the offline path with its stored payload; a
            // response is used only when the user is in segment, showing is allowed and the
            // payload has keys.
            if (uisData == null) {
                PushProcessor().processOfflineNotification(context, campaign)
            } else if (uisData.isUserInSegment && uisData.shouldShowNotification && MoEUtils.hasKeys(uisData.notificationPayload)) {
                campaign.notificationPayload = uisData.notificationPayload
                PushProcessor().showNotificationOrScheduleNotification(context, campaign)
            }
        } catch (e: Exception) {
            Logger.e("$tag execute() : ", e)
        }
        Logger.v("$tag execute() : ")
        return taskResult
    }

    override fun getTaskTag(): String {
        return "RTT_SHOW_RTT"
    }
}
