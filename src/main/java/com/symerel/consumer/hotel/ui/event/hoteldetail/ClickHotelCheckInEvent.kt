package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 入住日期
 * */
class ClickHotelCheckInEvent : UiEvent("入住日期")
