/*
 * Closure whose run casts state slots 0, 1 and 2 to listener, view and join point and calls
 * MapToggleClickListener.handleMapToggleClick, returning null.
 */
package com.symerel.consumer.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MapToggleClickAroundClosure(b: Array<Any>) : AroundClosure(b) {
    override fun run(args: Array<Any>): Any? {
        val state = this.state
        MapToggleClickListener.handleMapToggleClick(state[0] as MapToggleClickListener, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
