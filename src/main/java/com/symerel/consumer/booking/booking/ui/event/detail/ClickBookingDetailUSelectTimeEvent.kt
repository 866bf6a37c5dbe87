package com.symerel.consumer.booking.booking.ui.event.detail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * @Description: 编辑到店时间
 */
class ClickBookingDetailUSelectTimeEvent : UiEvent("编辑到店时间") {

}
