/*
 * Reports a slideshow click under "click_banner": trackUiEvent copies the event's name, content,
 * target URL and index into the four fields, then calls the inherited track().
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickHomeSlideshowViewEvent

/**
 *@Description 首页轮播图埋点
 **/
class ClickHomeSlideshowTracker :SensorsClickTracker(), UiTracker<ClickHomeSlideshowViewEvent> {
    var banner_area: String? = null
    var banner_content: String? = null
    var target_screen_url:String? = null
    /**
     * Nullable so it holds whatever event.index() returns, null included.
     */
    var index:Int? = null
    override fun getSensorsTrackName(): String {
       return "click_banner"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickHomeSlideshowViewEvent::class.java
    }

    /**
     * All four fields are replaced on each event before super.track(), so no value carries over
     * from an earlier slide.
     */
    override fun trackUiEvent(event: ClickHomeSlideshowViewEvent) {
        banner_area = event.name
        banner_content = event.content()
        target_screen_url = event.targetScreenUrl()
        index = event.index()
        super.track()
    }
}
