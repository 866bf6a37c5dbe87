/*
 * Carries listener, view and joinPoint as state; run casts them back by position, calls
 * HotelGalleryBackClick.onViewClick and returns null.
 */
package com.symerel.consumer.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

@Suppress("NAME_SHADOWING", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class HotelGalleryBackClickAjcClosure1(os: Array<out Any>) : AroundClosure(os) {

    override fun run(os: Array<out Any>?): Any? {
        val listener = state[0] as HotelGalleryBackClick
        val v = state[1] as View
        val joinPoint = state[2] as JoinPoint
        HotelGalleryBackClick.onViewClick(listener, v, joinPoint)
        return null
    }
}
