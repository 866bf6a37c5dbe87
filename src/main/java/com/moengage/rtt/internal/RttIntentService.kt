/*
 * Worker service that runs the action carried by a delivered intent: the show action rebuilds a
 * deferred notification through PushProcessor, the sync action runs RttController.backgroundSync,
 * and any other action is only logged.
 */
package com.moengage.rtt.internal

import android.app.IntentService
import android.content.Intent
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils

class RttIntentService : IntentService("RttIntentService") {

    private val tag = "RTT_1.2.00_RttIntentService"

    override fun onHandleIntent(intent: Intent?) {
        Logger.v("$tag onHandleIntent() : ")
        intent ?: return
        try {
            val action = intent.action
            if (MoEUtils.isEmptyString(action)) {
                return
            }
            Logger.v("$tag onHandleIntent() : Action $action")
            when (action) {
                "MOE_ACTION_SHOW_NOTIFICATION" -> {
                    // Missing extras end the call; a missing id or payload defaults to an empty
                    // string, which showScheduledNotification rejects, and a missing isOffline
                    // reads as false.
                    val args = intent.extras ?: return
                    PushProcessor().showScheduledNotification(
                        applicationContext,
                        args.getString("MOE_CAMPAIGN_ID", ""),
                        args.getString("MOE_NOTIFICATION_PAYLOAD", ""),
                        args.getBoolean("isOffline")
                    )
                }
                "MOE_ACTION_SYNC_MESSAGES" -> RttController.backgroundSync(applicationContext)
                else -> Logger.v("$tag onHandleIntent() : Not a valid action")
            }
        } catch (e: Exception) {
            Logger.e("$tag onHandleIntent() : ", e)
        }
    }
}
