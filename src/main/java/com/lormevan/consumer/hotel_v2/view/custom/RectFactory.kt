/*
 * Supplies a new empty float rectangle each call; the progress view uses it lazily for the bar's
 * outer bounds.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.graphics.RectF

internal object RectFactory : () -> RectF {
    override fun invoke(): RectF = RectF()
}
