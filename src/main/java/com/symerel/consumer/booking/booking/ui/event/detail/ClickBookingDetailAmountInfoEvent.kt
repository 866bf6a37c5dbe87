package com.symerel.consumer.booking.booking.ui.event.detail

import cn.symerel.android.core.ui.track.UiEvent
import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean

/**
 * @Description: 提示查看价格明细
 */
class ClickBookingDetailAmountInfoEvent(
    val andRoomsRelatedEventBean: AndRoomsRelatedEventBean?,
    val andHotelRelatedEventBean: AndHotelRelatedEventBean?,
    val andBookingRelatedEventBean: AndBookingRelatedEventBean?
) : UiEvent("价格明细") {

}
