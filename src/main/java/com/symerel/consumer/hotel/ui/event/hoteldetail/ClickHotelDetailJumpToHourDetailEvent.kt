package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 切换钟点房
 * */
class ClickHotelDetailJumpToHourDetailEvent : UiEvent("切换钟点房")
