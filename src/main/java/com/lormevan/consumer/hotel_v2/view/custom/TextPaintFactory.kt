/*
 * Supplies a new anti-aliased paint each call; applyPaints later sets it up for the bar's centered
 * text.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.graphics.Paint

internal object TextPaintFactory : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
