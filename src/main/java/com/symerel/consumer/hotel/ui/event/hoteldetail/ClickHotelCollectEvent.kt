package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 收藏、取消收藏
 * @param name       事件名
 * */
class ClickHotelCollectEvent(name: String) : UiEvent(name)
