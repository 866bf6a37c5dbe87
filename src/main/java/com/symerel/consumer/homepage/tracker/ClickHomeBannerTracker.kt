/*
 * Reports a click on the home guide banner under "click_banner": trackUiEvent copies the event's
 * name, content and target URL into the three fields and then calls the inherited track().
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickHomeBannerViewEvent

/**
 *@Description 首页功能引导区域埋点
 **/
class ClickHomeBannerTracker :SensorsClickTracker(), UiTracker<ClickHomeBannerViewEvent> {
    var banner_area: String? = null
    var banner_content: String? = null
    var target_screen_url:String? = null
    override fun getSensorsTrackName(): String {
       return "click_banner"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickHomeBannerViewEvent::class.java
    }

    /**
     * The event's name goes into banner_area, not button_name; every field is overwritten on each
     * call, so one instance holds only the latest click.
     */
    override fun trackUiEvent(event: ClickHomeBannerViewEvent) {
        banner_area = event.name
        banner_content = event.content()
        target_screen_url = event.targetScreenUrl()
        super.track()
    }
}
