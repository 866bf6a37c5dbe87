/*
 * Reports a click on the home dialog banner under "click_banner" by copying the event's name,
 * content and target URL into banner_area, banner_content and target_screen_url, then calling the
 * inherited track().
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickHomeDialogBannerViewEvent

class ClickHomeDialogBannerTracker :SensorsClickTracker(), UiTracker<ClickHomeDialogBannerViewEvent> {
    var banner_area: String? = null
    var banner_content: String? = null
    var target_screen_url:String? = null
    override fun getSensorsTrackName(): String {
       return "click_banner"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickHomeDialogBannerViewEvent::class.java
    }

    /**
     * All three fields are set before super.track(), so track() runs with this event's values
     * rather than those of an earlier click.
     */
    override fun trackUiEvent(event: ClickHomeDialogBannerViewEvent) {
        banner_area = event.name
        banner_content = event.content()
        target_screen_url = event.targetScreenUrl()
        super.track()
    }
}
