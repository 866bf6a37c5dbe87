/*
 * Closure that rebuilds the item-click arguments from its five state slots, unboxing slot 3 with
 * Conversions.intValue into the position, and calls HotelItemClickListener.handleItemClick.
 */
package com.symerel.consumer.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class ItemClickAroundClosure(b: Array<Any>) : AroundClosure(b) {
    override fun run(args: Array<Any>): Any? {
        val state = this.state
        // Slot order must match the array HotelItemClickListener builds, or a cast fails.
        HotelItemClickListener.handleItemClick(state[0] as HotelItemClickListener, state[1] as BaseQuickAdapter<*, *>, state[2] as View, Conversions.intValue(state[3]), state[4] as JoinPoint)
        return null
    }
}
