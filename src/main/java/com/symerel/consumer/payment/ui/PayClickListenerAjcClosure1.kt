package com.symerel.consumer.payment.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Calls PayClickListener.handleClick with state entries 0, 1 and 2 cast to the listener, view and
 * join point; the run argument is not read.
 */
class PayClickListenerAjcClosure1(objects: Array<Any?>) : AroundClosure(objects) {
    override fun run(objects: Array<Any?>): Any? {
        PayClickListener.handleClick(state[0] as PayClickListener,
                state[1] as View, state[2] as JoinPoint)
        return null
    }
}
