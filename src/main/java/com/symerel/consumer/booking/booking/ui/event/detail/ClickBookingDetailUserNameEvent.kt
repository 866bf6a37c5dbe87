package com.symerel.consumer.booking.booking.ui.event.detail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * @Description: 编辑入住人姓名
 */
class ClickBookingDetailUserNameEvent : UiEvent("编辑入住人姓名") {

}
