/*
 * Reports a click on the coupon hint banner: trackUiEvent sets the three banner fields and then
 * calls the inherited track(), which runs under the name "click_banner" from getSensorsTrackName.
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickDiscountCouponViewEvent

class ClickDiscountCouponTracker : SensorsClickTracker(), UiTracker<ClickDiscountCouponViewEvent> {
    var banner_content: String? = null
    var banner_type: String? = null
    var banner_area: String? = null
    override fun getSensorsTrackName(): String {
        return "click_banner"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickDiscountCouponViewEvent::class.java
    }

    /**
     * banner_type and banner_area are fixed labels and only banner_content comes from the event;
     * all three are set before super.track() on every call.
     */
    override fun trackUiEvent(event: ClickDiscountCouponViewEvent) {
        banner_type = "优惠券提示"
        banner_area = "提示通知"
        banner_content = event.content()
        super.track()
    }
}
