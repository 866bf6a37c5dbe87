package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 地图按钮
 * */
class ClickHotelMapEvent : UiEvent("酒店详情-地图按钮")
