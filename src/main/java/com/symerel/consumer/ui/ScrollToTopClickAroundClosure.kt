/*
 * Closure whose run unpacks listener, view and join point from state slots 0 to 2 and calls
 * ScrollToTopClickListener.handleScrollToTopClick, returning null.
 */
package com.symerel.consumer.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ScrollToTopClickAroundClosure(b: Array<Any>) : AroundClosure(b) {
    override fun run(args: Array<Any>): Any? {
        val state = this.state
        ScrollToTopClickListener.handleScrollToTopClick(state[0] as ScrollToTopClickListener, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
