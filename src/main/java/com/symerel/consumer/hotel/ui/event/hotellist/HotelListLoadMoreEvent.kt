/*
 * Event for fetching another page of the hotel list, recording the page number the caller passes
 * in.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 加载更多分页数据
 */
class HotelListLoadMoreEvent : UiEvent {

    val page:Int

    companion object {
        const val LABEL = "加载下一分页"
    }

    constructor(page:Int) : super(LABEL) {
        this.page = page
    }
}
