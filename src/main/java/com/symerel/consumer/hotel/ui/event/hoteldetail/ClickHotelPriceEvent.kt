package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 价格策略
 * */
class ClickHotelPriceEvent(val strategyIndex: Int) : UiEvent("价格策略")
