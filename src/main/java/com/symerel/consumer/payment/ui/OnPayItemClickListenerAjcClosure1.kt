package com.symerel.consumer.payment.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Runs the pay-item body from state entries 0, 1 and 2, which must be the listener, view and join
 * point that onClick packed; the run argument is unused.
 */
class OnPayItemClickListenerAjcClosure1(objects: Array<Any?>) : AroundClosure(objects) {
    override fun run(objects: Array<Any?>): Any? {
        OnPayItemClickListener.handleClick(state[0] as OnPayItemClickListener,
                state[1] as View, state[2] as JoinPoint)
        return null
    }
}
