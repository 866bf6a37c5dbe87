/*
 * Supplies a new anti-aliased paint each call; the progress view uses it lazily for its
 * background.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.graphics.Paint

internal object BackgroundPaintFactory : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
