/*
 * Supplies a new empty integer rect, which receives the measured bounds of one character.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.graphics.Rect

internal object MinTextRectFactory : () -> Rect {
    override fun invoke(): Rect = Rect()
}
