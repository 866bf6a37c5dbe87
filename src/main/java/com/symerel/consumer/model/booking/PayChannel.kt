/*
 * Holds one payment option with its icon, label and numeric id, plus a selection flag.
 */
package com.symerel.consumer.model.booking

import android.graphics.drawable.Drawable

data class PayChannel(var icon: Drawable, var channel: String, var channelId: Int) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it.
     */
    var isChecked: Boolean = false
}
