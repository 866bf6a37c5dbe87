/*
 * Lets AspectDoubleClick run a BookingDetailFragment click. run casts state slots 0, 1 and 2 to
 * the fragment, view and join point, calls the fragment's click body and returns null.
 */
package com.symerel.consumer.booking.ui

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class BookingDetailFragmentAjcClosure1(closureState: Array<Any?>) : AroundClosure(closureState) {
    override fun run(args: Array<Any?>?): Any? {
        val thisAspectWithParam = this.state[0] as BookingDetailFragment
        val `view$aroundBody` = this.state[1] as View?
        val `thisJoinPoint$aroundBody` = this.state[2] as JoinPoint?
        BookingDetailFragment.onClick_aroundBody0(thisAspectWithParam, `view$aroundBody`, `thisJoinPoint$aroundBody`)
        return null
    }
}
