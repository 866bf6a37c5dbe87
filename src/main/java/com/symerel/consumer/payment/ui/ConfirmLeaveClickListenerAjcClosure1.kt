package com.symerel.consumer.payment.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Runs the confirm body by casting the three state entries back to the listener, view and join
 * point at indexes 0, 1 and 2; the run argument is ignored.
 */
class ConfirmLeaveClickListenerAjcClosure1(objects: Array<Any?>) : AroundClosure(objects) {
    override fun run(objects: Array<Any?>): Any? {
        ConfirmLeaveClickListener.handleClick(state[0] as ConfirmLeaveClickListener,
                state[1] as View, state[2] as JoinPoint)
        return null
    }
}
