/*
 * Gallery swipe event with a fixed label that records the position and dialog name passed in; both
 * can be read publicly, but only the class itself can reassign them.
 */
package com.symerel.consumer.hotel.ui.event.hotelimages

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 滑动酒店图片
 */
class ScrollHotelGalleryImageEvent : UiEvent {

    var position: Int
        private set
    var dialogName: String
        private set

    companion object {
        const val LABEL = "滑动图片"
    }

    constructor(position: Int, dialog_name: String) : super(LABEL) {
        this.position = position
        this.dialogName = dialog_name
    }
}
