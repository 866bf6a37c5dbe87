/*
 * Holds the listener, view and join point for a first-option click and, when the aspect runs it,
 * passes them to trackFirstOptionClick.
 */
package com.lormevan.hotel.loginmodule.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class FirstOptionClickAjcClosure1(array: Array<Any?>?) : AroundClosure(array) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state

        FirstOptionClickListener.trackFirstOptionClick(state[0] as FirstOptionClickListener, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
