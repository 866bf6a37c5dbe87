/*
 * Open page-view event for the hotel image list page, always reported under one fixed label.
 */
package com.symerel.consumer.hotel.ui.event.hotelimages

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 酒店图片列表页，浏览
 */
open class ViewHotelImagesEvent : UiViewEvent {
    companion object {
        const val LABEL = "酒店图片列表页"
    }

    constructor() : super(LABEL)
}
