/*
 * Carries a payment-option click into AspectDoubleClick. run reads the listener, view and join
 * point from state slots 0 to 2 and calls the listener's static click body. The args parameter is
 * unused and the result is always null.
 */
package com.symerel.consumer.booking.ui

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class BookingDetailFragmentInitOnPayItem1AjcClosure1(closureState: Array<Any?>) : AroundClosure(closureState) {
    override fun run(args: Array<Any?>?): Any? {
        val thisAspectWithParam = this.state[0] as com.symerel.consumer.booking.ui.BookingDetailFragmentInitOnPayItem1
        val `view$aroundBody` = this.state[1] as View?
        val `thisJoinPoint$aroundBody` = this.state[2] as JoinPoint?
        com.symerel.consumer.booking.ui.BookingDetailFragmentInitOnPayItem1.onClick_aroundBody0(thisAspectWithParam, `view$aroundBody`, `thisJoinPoint$aroundBody`)
        return null
    }
}
