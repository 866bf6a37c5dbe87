package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 分享
 * */
class ClickHotelShareEvent : UiEvent("菜单栏分享")
