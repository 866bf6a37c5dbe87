/*
 * Turns each ClickAccelerationPackageEvent into a "click" analytics record by copying the event's
 * name into the inherited button_name and then calling the base tracker's track().
 */
package com.symerel.module.member.ui.tracker.member_center

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.member_center.ClickAccelerationPackageEvent

class ClickAccelerationPackageTracker : SensorsClickTracker(), UiTracker<ClickAccelerationPackageEvent> {

    private var dialog_name: String = "加速升级包"

    override fun getSensorsTrackName() = "click"

    override fun getUiEventClass(): Class<*> = ClickAccelerationPackageEvent::class.java

    override fun trackUiEvent(event: ClickAccelerationPackageEvent) {
        // Set before track() so the base call sees this event's name.
        button_name = event.name
        super.track()
    }
}
