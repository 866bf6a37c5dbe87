package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 点击酒店列表条目: its 1-based position, the hotel, whether it is pinned to the top and the
 * labels it showed.
 */
class ClickHotelListItemEvent(
    val index: Int?,
    val hotelId: String?,
    val hotelName: String?,
    val isTopped: Boolean?,
    val hotelLabel: String?
) : UiEvent("酒店列表条目")
