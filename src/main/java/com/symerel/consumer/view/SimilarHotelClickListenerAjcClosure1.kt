/*
 * Holds the listener, the view and the join point as closure state, and when the double-click
 * advice proceeds, unpacks them by index in the order onClick built them to call
 * SimilarHotelClickListener.onClickAjc.
 */
package com.symerel.consumer.view

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * onClick的切面闭包，转调onClickAjc
 */
internal class SimilarHotelClickListenerAjcClosure1(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        SimilarHotelClickListener.onClickAjc(state[0] as SimilarHotelClickListener, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
