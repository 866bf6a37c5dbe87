/*
 * Reports a banner tap as a "click_banner" event that carries four banner fields next to the
 * button name.
 */
package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickBannerEvent

/**
 * Banner 点击
 */
class ClickBannerTracker : SensorsClickTracker(), UiTracker<ClickBannerEvent> {
    override fun getUiEventClass(): Class<*> {
        return ClickBannerEvent::class.java
    }

    /**
     * These are private and nullable. All four are overwritten from the event on each call, before
     * track runs, so no value carries over from an earlier banner.
     */
    private var banner_type: String? = null
    private var banner_content: String? = null
    private var index: Int? = null
    private var target_screen_url: String? = null

    override fun trackUiEvent(event: ClickBannerEvent) {
        setButton_name(event.name)
        banner_type = event.bannerTitle
        banner_content = event.bannerLink
        index = event.bannerIndex
        target_screen_url = event.bannerCode
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click_banner"
    }
}
