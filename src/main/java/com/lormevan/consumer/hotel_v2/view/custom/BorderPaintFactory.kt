/*
 * Supplies a new anti-aliased paint in stroke style, so shapes drawn with it are outlined rather
 * than filled.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.graphics.Paint

internal object BorderPaintFactory : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
}
