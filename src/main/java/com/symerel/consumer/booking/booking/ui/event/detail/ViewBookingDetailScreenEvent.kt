package com.symerel.consumer.booking.booking.ui.event.detail

import cn.symerel.android.core.ui.track.UiViewEvent
import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean

/**
 * @Description: 订单详情页对应c05v1901
 */
class ViewBookingDetailScreenEvent(
    val andRoomsRelatedEventBean: AndRoomsRelatedEventBean?,
    val andHotelRelatedEventBean: AndHotelRelatedEventBean?,
    val andBookingRelatedEventBean: AndBookingRelatedEventBean?
) : UiViewEvent("订单详情页c05v1901") {

}
