package com.symerel.module.utility.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class BackClickAjcClosure1      //Runs the original click body when the join point proceeds.
constructor(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any>): Any? {
        val state = this.state
        // Indices follow the array built in BackClickListener.onClick.
        BackClickListener.handleBackClick(state[0] as BackClickListener, state[1] as View?, state[2] as JoinPoint)
        return null
    }
}
