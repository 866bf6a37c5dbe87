/*
 * Thumbnail click event with a fixed label that carries the dialog name given at construction,
 * which only this class can reassign.
 */
package com.symerel.consumer.hotel.ui.event.hotelimages

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 点击缩略图
 */
class ClickSmallImageEvent : UiEvent {

    var dialogName: String
        private set

    companion object {
        const val LABEL = "查看大图"
    }

    constructor(dialog_name: String) : super(LABEL) {
        this.dialogName = dialog_name
    }
}
