package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 离开酒店详情页
 * */
class ClickHotelBackEvent(val buttonName: String) : UiEvent("离开酒店详情页")
