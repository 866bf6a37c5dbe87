/*
 * Copies each ReceiveNotificationEvent's title and id into public fields and then calls track(),
 * using receive_notification as the tracking name.
 */
package com.symerel.consumer.track.push

import cn.symerel.android.core.ui.track.SensorsTracker
import cn.symerel.android.core.ui.track.UiTracker
import cn.symerel.android.push.ali.ReceiveNotificationEvent

class ReceiveNotificationTracker : SensorsTracker(), UiTracker<ReceiveNotificationEvent> {
    override fun getSensorsTrackName(): String {
        return "receive_notification"
    }

    override fun getUiEventClass(): Class<ReceiveNotificationEvent> {
        return ReceiveNotificationEvent::class.java
    }

    var msg_title: String? = null
    var msg_id: String? = null

    /**
     * The fields are overwritten on every event, so they hold only the latest notification's
     * values.
     */
    override fun trackUiEvent(event: ReceiveNotificationEvent) {
        msg_title = event.msgTitle
        msg_id = event.msgId
        track()
    }

}
