/*
 * Lets AspectDoubleClick run the close-button click. run takes the listener, view and join point
 * from state slots 0 to 2, calls the real click body, ignores args and returns null.
 */
package com.symerel.consumer.booking.ui

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class BookingDetailAmountInfoWidgetsInitWidgetsEvent2AjcClosure1(closureState: Array<Any?>) : AroundClosure(closureState) {
    override fun run(args: Array<Any?>?): Any? {
        val thisAspectWithParam = this.state[0] as BookingDetailAmountInfoWidgetsInitWidgetsEvent2
        val `view$aroundBody` = this.state[1] as View?
        val `thisJoinPoint$aroundBody` = this.state[2] as JoinPoint?
        BookingDetailAmountInfoWidgetsInitWidgetsEvent2.onClick_aroundBody0(thisAspectWithParam, `view$aroundBody`, `thisJoinPoint$aroundBody`)
        return null
    }
}
