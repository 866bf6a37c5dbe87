/*
 * Supplies a new empty float rectangle each call; the progress view uses it lazily for the fill's
 * bounds.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.graphics.RectF

internal object InnerRectFactory : () -> RectF {
    override fun invoke(): RectF = RectF()
}
