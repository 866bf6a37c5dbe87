/*
 * Closure whose run unpacks listener, view and join point from state slots 0 to 2 and calls
 * HotelTypeSwitchClickListener.handleHotelTypeSwitchClick, returning null.
 */
package com.symerel.consumer.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class HotelTypeSwitchClickAroundClosure(b: Array<Any>) : AroundClosure(b) {
    override fun run(args: Array<Any>): Any? {
        val state = this.state
        HotelTypeSwitchClickListener.handleHotelTypeSwitchClick(state[0] as HotelTypeSwitchClickListener, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
