/*
 * Records ClickGradeRightsEvent clicks under the track name "click", passing the event's name as
 * button_name before calling the base track().
 */
package com.symerel.module.member.ui.tracker.member_center

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.member_center.ClickGradeRightsEvent

class ClickGradeRightsTracker : SensorsClickTracker(), UiTracker<ClickGradeRightsEvent> {

    private var dialog_name: String = "等级权益"

    override fun getSensorsTrackName() = "click"

    override fun getUiEventClass(): Class<*> = ClickGradeRightsEvent::class.java

    override fun trackUiEvent(event: ClickGradeRightsEvent) {
        // Overwritten on every event, so no earlier name carries over.
        button_name = event.name
        super.track()
    }
}
