/*
 * Image-category click event whose label is the category name passed in, with the type code
 * readable afterward.
 */
package com.symerel.consumer.hotel.ui.event.hotelimages

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 点击酒店图片的分类
 */
class ClickHotelImageTypeEvent : UiEvent {

    var imageType:Int
        private set

    constructor(imageTypeName: String,imageType:Int) : super(imageTypeName) {
        this.imageType = imageType
    }
}
