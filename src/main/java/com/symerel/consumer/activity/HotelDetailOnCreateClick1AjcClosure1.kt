/*
 * Stores listener, view and joinPoint as its state; run reads them back by position, hands them to
 * HotelDetailOnCreateClick1.onViewClick and returns null.
 */
package com.symerel.consumer.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

@Suppress("NAME_SHADOWING", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class HotelDetailOnCreateClick1AjcClosure1(os: Array<out Any>) : AroundClosure(os) {
    override fun run(os: Array<out Any>?): Any? {
        val listener = state[0] as HotelDetailOnCreateClick1
        val v = state[1] as View
        val joinPoint = state[2] as JoinPoint
        HotelDetailOnCreateClick1.onViewClick(listener, v, joinPoint)
        return null
    }
}
