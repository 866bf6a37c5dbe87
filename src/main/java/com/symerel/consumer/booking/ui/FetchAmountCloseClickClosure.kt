/*
 * Runs the fetch-amount close click body on demand: the constructor's array becomes the closure
 * state, and run unpacks it as listener, view and join point, returning null.
 */
package com.symerel.consumer.booking.ui

import android.view.View
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

class FetchAmountCloseClickClosure(args: Array<Any?>)
    : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = state
        FetchAmountCloseClickListener.onClickBody(state
                .get(0) as FetchAmountCloseClickListener, state.get(1) as View?,
                state.get(2) as JoinPoint)
        return null
    }
}
