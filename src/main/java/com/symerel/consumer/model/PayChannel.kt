/*
 * A payment option; isChecked lives in the class body, so equals, hashCode and copy ignore it.
 */
package com.symerel.consumer.model

import android.graphics.drawable.Drawable

data class PayChannel(
        var icon: Drawable,
        var channel: String,
        var channelId: Int
) {
    var isChecked=false
}
