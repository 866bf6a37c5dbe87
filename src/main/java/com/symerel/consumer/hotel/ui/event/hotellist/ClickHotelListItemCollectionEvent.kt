/*
 * Event for tapping the favourite button on a hotel list row, carrying the hotel id and name as
 * given; either of them may be null.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 点击酒店列表条目上的收藏按钮
 */
class ClickHotelListItemCollectionEvent : UiEvent {

    val hotelId: String?
    val hotelName: String?

    companion object {
        const val LABEL = "收藏酒店"
    }

    constructor(hotelId: String?, hotelName: String?) : super(LABEL) {
        this.hotelId = hotelId
        this.hotelName = hotelName
    }
}
