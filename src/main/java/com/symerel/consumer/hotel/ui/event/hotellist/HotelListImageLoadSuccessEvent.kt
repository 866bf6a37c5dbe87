/*
 * Exposure event for a loaded hotel image in the list, carrying the hotel id, image URL and image
 * index, each of which may be null.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 酒店图片加载完毕，曝光
 */
class HotelListImageLoadSuccessEvent : UiEvent {

    val hotelId: String?
    val imageUrl: String?
    val imageIndex: Int?

    companion object {
        const val LABEL = "酒店图片曝光"
    }

    constructor(hotelId: String?, imageUrl: String?, imageIndex: Int?) : super(LABEL) {
        this.hotelId = hotelId
        this.imageUrl = imageUrl
        this.imageIndex = imageIndex
    }
}
