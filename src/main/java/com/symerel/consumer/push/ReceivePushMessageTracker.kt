/*
 * Turns each ReceivePushMessageEvent into a "receive_notification" analytics record by copying the
 * title and ID into this tracker's properties and calling track().
 */
package com.symerel.consumer.push

import cn.symerel.android.core.ui.track.SensorsTracker
import cn.symerel.android.core.ui.track.UiTracker

class ReceivePushMessageTracker : SensorsTracker(), UiTracker<ReceivePushMessageEvent> {
    var msg_title: String? = null
    var msg_id: String? = null
    override fun getUiEventClass(): Class<ReceivePushMessageEvent> {
        return ReceivePushMessageEvent::class.java
    }

    override fun trackUiEvent(event: ReceivePushMessageEvent) {
        msg_title = event.msgTitle
        msg_id = event.msgId
        // Both fields are set before track(), so they reflect this event.
        track()
    }

    override fun getSensorsTrackName(): String {
        return "receive_notification"
    }
}
