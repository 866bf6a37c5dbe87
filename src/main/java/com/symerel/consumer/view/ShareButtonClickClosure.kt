/*
 * Holds a share-button tap as an AspectJ around closure; run unpacks listener, view and join point
 * from state and calls handleClick.
 */
package com.symerel.consumer.view

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ShareButtonClickClosure constructor(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        ShareButtonClickListener.handleClick(state[0] as ShareButtonClickListener, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
