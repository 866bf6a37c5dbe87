package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 查看更多价格
 * */
class ClickHotelMorePriceEvent : UiEvent("查看更多价格")
