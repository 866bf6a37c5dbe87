/*
 * Carries one item click through AspectJ: run unpacks the listener, adapter, view, boxed position
 * and join point from state and passes them to ItemClickListener.handleItemClick.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class ItemClickAjcClosure1      //Runs the original click body when the join point proceeds.
constructor(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any>): Any? {
        val state = this.state
        // The position is stored boxed at state[3], and Conversions.intValue turns it back into an
        // Int.
        ItemClickListener.handleItemClick(state[0] as ItemClickListener, state[1] as BaseQuickAdapter<Any, BaseViewHolder>, state[2] as View?, Conversions.intValue(state[3]), state[4] as JoinPoint)
        return null
    }
}
