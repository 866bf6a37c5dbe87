/*
 * Reports ClickNickNameEvent clicks as "click" records, with the event's name copied into
 * button_name just before the base track() call.
 */
package com.symerel.module.member.ui.tracker.member_center

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.member_center.ClickNickNameEvent

class ClickNickNameTracker : SensorsClickTracker(), UiTracker<ClickNickNameEvent> {

    override fun getSensorsTrackName() = "click"

    /**
     * Tells which event type this tracker accepts.
     */
    override fun getUiEventClass(): Class<*> = ClickNickNameEvent::class.java

    override fun trackUiEvent(event: ClickNickNameEvent) {
        button_name = event.name
        super.track()
    }
}
