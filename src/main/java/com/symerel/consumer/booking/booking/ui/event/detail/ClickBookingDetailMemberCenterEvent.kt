package com.symerel.consumer.booking.booking.ui.event.detail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * @Description: 提示会员中心
 */
class ClickBookingDetailMemberCenterEvent : UiEvent("会员中心") {

}
