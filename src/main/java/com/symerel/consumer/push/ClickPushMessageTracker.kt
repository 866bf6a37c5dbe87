/*
 * Turns each ClickPushMessageEvent into a "click_banner" analytics record: trackUiEvent copies the
 * event's three fields into this tracker's properties and then calls track().
 */
package com.symerel.consumer.push

import cn.symerel.android.core.ui.track.SensorsTracker
import cn.symerel.android.core.ui.track.UiTracker

class ClickPushMessageTracker : SensorsTracker(), UiTracker<ClickPushMessageEvent> {
    var banner_area: String? = null
    var banner_content: String? = null
    var target_screen_url: String? = null
    override fun getUiEventClass(): Class<ClickPushMessageEvent> {
        return ClickPushMessageEvent::class.java
    }

    override fun trackUiEvent(event: ClickPushMessageEvent) {
        banner_area = event.bannerArea
        banner_content = event.bannerContent
        target_screen_url = event.targetScreenUrl
        // The fields are assigned first so they hold this event's values when track() runs.
        track()
    }

    override fun getSensorsTrackName(): String {
        return "click_banner"
    }
}
