/*
 * Carries one search-bar click to searchPoiList. run reads only the three state slots, casts them
 * in stored order, and returns null.
 */
package com.symerel.consumer.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

@Suppress("UNCHECKED_CAST")
class HourRoomListActivityInitView4AjcClosure1(states: Array<Any?>?) : AroundClosure(states) {
    override fun run(args: Array<Any?>): Any? {
        val anObject = state[0] as HourRoomListActivityInitView4
        val view = state[1] as View?
        val joinPoint = state[2] as JoinPoint
        HourRoomListActivityInitView4.searchPoiList(anObject, view, joinPoint)
    return null
    }
}
