package com.symerel.consumer.activity.hourroom

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the original click body when the double-click aspect proceeds.
class HourRoomDetailClickClosure(os: Array<Any?>) : AroundClosure(os) {
    override fun run(os: Array<Any?>): Any? {
        val vars = state
        // The state slots are read in the order the listener packs them: listener, view, join
        // point. A different order fails these casts.
        HourRoomDetailClickListener.doClick(vars[0] as HourRoomDetailClickListener, vars[1] as View, vars[2] as JoinPoint)
        return null
    }
}
