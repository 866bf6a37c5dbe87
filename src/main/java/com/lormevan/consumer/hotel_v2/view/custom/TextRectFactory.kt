/*
 * Supplies a new empty integer rect, which holds the measured text bounds used for vertical
 * centering.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.graphics.Rect

internal object TextRectFactory : () -> Rect {
    override fun invoke(): Rect = Rect()
}
