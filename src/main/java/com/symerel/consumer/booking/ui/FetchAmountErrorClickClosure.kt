/*
 * Runs the fetch-amount error click body on demand: the constructor's array becomes the closure
 * state, and run unpacks it as listener, view and join point, returning null.
 */
package com.symerel.consumer.booking.ui

import android.view.View
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

class FetchAmountErrorClickClosure(args: Array<Any?>)
    : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = state
        FetchAmountErrorClickListener.onClickBody(state
                .get(0) as FetchAmountErrorClickListener, state.get(1) as View?,
                state.get(2) as JoinPoint)
        return null
    }
}
