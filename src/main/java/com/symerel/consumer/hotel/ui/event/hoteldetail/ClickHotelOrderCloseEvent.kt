package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 关闭价格明细
 * */
class ClickHotelOrderCloseEvent : UiEvent("关闭价格明细")
