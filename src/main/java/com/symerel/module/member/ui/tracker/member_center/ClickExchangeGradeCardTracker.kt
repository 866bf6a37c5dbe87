/*
 * Turns each ClickExchangeGradeCardEvent into a "click" analytics record: the event's name fills
 * the inherited button_name, then the base track() is called.
 */
package com.symerel.module.member.ui.tracker.member_center

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.member_center.ClickExchangeGradeCardEvent

class ClickExchangeGradeCardTracker : SensorsClickTracker(), UiTracker<ClickExchangeGradeCardEvent> {

    override fun getSensorsTrackName() = "click"
    private val dialog_name:String = "等级卡片"

    /**
     * Names the event class this tracker handles, matching its UiTracker type argument.
     */
    override fun getUiEventClass(): Class<*> = ClickExchangeGradeCardEvent::class.java

    override fun trackUiEvent(event: ClickExchangeGradeCardEvent) {
        button_name = event.name
        super.track()
    }
}
