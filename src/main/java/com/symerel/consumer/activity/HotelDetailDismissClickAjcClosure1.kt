/*
 * Holds the listener, view and joinPoint in its state array. run casts them back by index 0 to 2,
 * calls HotelDetailDismissClick.onViewClick and returns null.
 */
package com.symerel.consumer.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

@Suppress("NAME_SHADOWING", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class HotelDetailDismissClickAjcClosure1(os: Array<out Any>) : AroundClosure(os) {

    override fun run(os: Array<out Any>?): Any? {
        val listener = state[0] as HotelDetailDismissClick
        val v = state[1] as View
        val joinPoint = state[2] as JoinPoint
        HotelDetailDismissClick.onViewClick(listener, v, joinPoint)
        return null
    }
}
