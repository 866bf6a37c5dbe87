/*
 * Handles a full-screen ad skip event by copying its name into the inherited button_name and then
 * calling track(), under the same "click_detail_screen" name as the ad click tracker.
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickFullAdvsSkipViewEvent

/**
 * 全屏广告跳过埋点
 */
class ClickFullAdvsSkipTracker : SensorsClickTracker(), UiTracker<ClickFullAdvsSkipViewEvent> {
    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickFullAdvsSkipViewEvent::class.java
    }

    override fun trackUiEvent(event: ClickFullAdvsSkipViewEvent) {
        // Assigned before super.track() so the event's name is in place when track() runs.
        button_name = event.name
        super.track()
    }
}
