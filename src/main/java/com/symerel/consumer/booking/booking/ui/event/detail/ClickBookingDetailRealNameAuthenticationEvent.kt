package com.symerel.consumer.booking.booking.ui.event.detail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * @Description: 实名去认证
 */
class ClickBookingDetailRealNameAuthenticationEvent: UiEvent("实名认证") {
}
