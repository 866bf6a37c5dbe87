package com.symerel.consumer.booking.booking.ui.event.detail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * @Description: 编辑入住人电话
 */
class ClickBookingDetailUserPhoneEvent: UiEvent("编辑入住人手机") {

}
