/*
 * Carries one hotel-item tap from onItemClick to handleHotelItemClick. run reads only the
 * five-slot state array, casting each slot in the order onItemClick stored it and unboxing the
 * position with Conversions.intValue, then returns null.
 */
package com.symerel.consumer.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

@Suppress("UNCHECKED_CAST")
class HourRoomListActivityInitHotelList3AjcClosure1(states: Array<Any?>?) : AroundClosure(states) {
    override fun run(args: Array<Any?>): Any? {
        val anObject = state[0] as HourRoomListActivityInitHotelList3
        val adapter = state[1] as BaseQuickAdapter<*, *>?
        val view = state[2] as View?
        val position = Conversions.intValue(state[3])
        val joinPoint = state[4] as JoinPoint
        HourRoomListActivityInitHotelList3.handleHotelItemClick(anObject, adapter, view, position, joinPoint)
    return null
    }
}
