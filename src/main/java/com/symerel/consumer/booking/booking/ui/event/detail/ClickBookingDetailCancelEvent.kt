package com.symerel.consumer.booking.booking.ui.event.detail

import cn.symerel.android.core.ui.track.UiEvent
import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean

/**
 * @Description: 取消订单
 */
class ClickBookingDetailCancelEvent(
    val andRoomsRelatedEventBean: AndRoomsRelatedEventBean?,
    val andHotelRelatedEventBean: AndHotelRelatedEventBean?,
    val andBookingRelatedEventBean: AndBookingRelatedEventBean?
) : UiEvent("取消订单") {

}
