/*
 * Keeps the state array from a phone-login click and, once the aspect proceeds, casts its three
 * entries and calls trackPhoneLoginClick.
 */
package com.lormevan.hotel.loginmodule.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class PhoneLoginClickAjcClosure1(array: Array<Any?>?) : AroundClosure(array) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state

        PhoneLoginClickListener.trackPhoneLoginClick(state[0] as PhoneLoginClickListener, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
