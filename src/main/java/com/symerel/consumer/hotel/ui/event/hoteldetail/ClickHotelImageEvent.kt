package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 弹出图册
 * */
class ClickHotelImageEvent : UiEvent("酒店图片")
