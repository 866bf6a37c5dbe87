package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 选择房间数
 * */
class ClickHotelSelectRoomCountEvent : UiEvent("选择房间数")
