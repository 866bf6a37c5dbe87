/*
 * Event for removing a hotel from favourites on a list row, carrying the hotel id and name as
 * given; either of them may be null.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 在酒店列表条目上取消收藏酒店
 */
class ClickHotelListItemCollectionCancelEvent : UiEvent {

    val hotelId: String?
    val hotelName: String?

    companion object {
        const val LABEL = "取消收藏酒店"
    }

    constructor(hotelId: String?, hotelName: String?) : super(LABEL) {
        this.hotelId = hotelId
        this.hotelName = hotelName
    }
}
