package com.symerel.consumer.payment.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Runs the show-dialog body from the state array filled by onClick: the listener at 0, the view at
 * 1 and the join point at 2; the run argument is ignored.
 */
class ShowLeaveDialogClickListenerAjcClosure1(objects: Array<Any?>) : AroundClosure(objects) {
    override fun run(objects: Array<Any?>): Any? {
        ShowLeaveDialogClickListener.handleClick(state[0] as ShowLeaveDialogClickListener,
                state[1] as View, state[2] as JoinPoint)
        return null
    }
}
