/*
 * Wraps the saved listener, view and join point so that the click aspect can later run the
 * page-closing logic by calling run.
 */
package com.lormevan.hotel.loginmodule.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class FinishClickAjcClosure1(array: Array<Any?>?) : AroundClosure(array) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state

        FinishClickListener.finishActivityOnClick(state[0] as FinishClickListener, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
