/*
 * Handles a full-screen ad click by copying event.buttonName() into the inherited button_name and
 * then calling track(). It shares "click_detail_screen" with the skip tracker, so the two differ
 * only in the button_name they set.
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickFullAdvsViewEvent

/**
 * 全屏广告点击埋点
 */
class ClickFullAdvsTracker : SensorsClickTracker(), UiTracker<ClickFullAdvsViewEvent> {
    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickFullAdvsViewEvent::class.java
    }

    override fun trackUiEvent(event: ClickFullAdvsViewEvent) {
        button_name = event.buttonName()
        super.track()
    }
}
