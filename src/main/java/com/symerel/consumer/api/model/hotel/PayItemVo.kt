/*
 * Describes one payment channel; the icon and checked state sit in the class body, so the data
 * class's equals, hashCode and copy ignore them.
 */
package com.symerel.consumer.api.model.hotel

import android.graphics.drawable.Drawable

data class PayItemVo(
        val channelCode: String? = null,
        val channelName: String? = null,
        val id: Int) {

    var channelIcon: Drawable? = null

    var isChecked: Boolean = false

}
