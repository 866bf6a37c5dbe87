/*
 * Holds the state of a WeChat-login click and, when the aspect proceeds, casts its three entries
 * and calls trackWeChatLoginClick.
 */
package com.lormevan.hotel.loginmodule.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class WeChatLoginClickAjcClosure1(array: Array<Any?>?) : AroundClosure(array) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state

        WeChatLoginClickListener.trackWeChatLoginClick(state[0] as WeChatLoginClickListener, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
