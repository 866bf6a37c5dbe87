package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 价格详情
 * */
class ClickHotelOrderDetailEvent : UiEvent("价格明细")
