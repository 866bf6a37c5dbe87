package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 相似酒店
 * */
class ClickHotelRecommendEvent(val position: Int) : UiEvent("附近相似酒店")
