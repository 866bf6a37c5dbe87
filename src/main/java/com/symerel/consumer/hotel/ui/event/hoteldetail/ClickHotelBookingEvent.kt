package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 立即预定
 * */
class ClickHotelBookingEvent : UiEvent("立即预订")
