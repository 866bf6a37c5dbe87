/*
 * Keeps the listener, view and join point of a second-option click and, when the aspect proceeds,
 * passes them on to trackSecondOptionClick.
 */
package com.lormevan.hotel.loginmodule.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class SecondOptionClickAjcClosure1(array: Array<Any?>?) : AroundClosure(array) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state

        SecondOptionClickListener.trackSecondOptionClick(state[0] as SecondOptionClickListener, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
