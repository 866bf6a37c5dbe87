/*
 * Reports a click on the floating home banner under "click_banner": the event's name, content and
 * target URL are copied into the banner fields, then the inherited track() is called.
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickHomeFloatBannerViewEvent

class ClickHomeFloatBannerTracker :SensorsClickTracker(), UiTracker<ClickHomeFloatBannerViewEvent> {
    var banner_area: String? = null
    var banner_content: String? = null
    var target_screen_url:String? = null
    override fun getSensorsTrackName(): String {
       return "click_banner"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickHomeFloatBannerViewEvent::class.java
    }

    /**
     * Same field mapping as the other banner trackers; only the event class returned by
     * getUiEventClass differs.
     */
    override fun trackUiEvent(event: ClickHomeFloatBannerViewEvent) {
        banner_area = event.name
        banner_content = event.content()
        target_screen_url = event.targetScreenUrl()
        super.track()
    }
}
