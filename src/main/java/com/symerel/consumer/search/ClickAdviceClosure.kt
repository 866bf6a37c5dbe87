/*
 * Holds the listener, view and join point in its state array, ignores run's arguments, and passes
 * that state to CityHeaderClickListener.onClickAdvice.
 */
package com.symerel.consumer.search

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

internal class ClickAdviceClosure(args: Array<Any?>) : AroundClosure(args) {

    public override fun run(args: Array<Any>): Any? {
        CityHeaderClickListener.onClickAdvice(this.state[0] as CityHeaderClickListener, this.state[1] as View?, this.state[2] as JoinPoint)
        return null
    }
}
