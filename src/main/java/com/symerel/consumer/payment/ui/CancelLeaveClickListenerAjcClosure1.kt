package com.symerel.consumer.payment.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Runs the cancel body from the state array that onClick fills with the listener, the view and the
 * join point, in that order; the run argument is not read.
 */
class CancelLeaveClickListenerAjcClosure1(objects: Array<Any?>) : AroundClosure(objects) {
    override fun run(objects: Array<Any?>): Any? {
        CancelLeaveClickListener.handleClick(state[0] as CancelLeaveClickListener,
                state[1] as View, state[2] as JoinPoint)
        return null
    }
}
