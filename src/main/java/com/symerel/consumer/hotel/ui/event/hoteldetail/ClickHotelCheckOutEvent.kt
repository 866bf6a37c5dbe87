package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 退房日期
 * */
class ClickHotelCheckOutEvent : UiEvent("退房日期")
