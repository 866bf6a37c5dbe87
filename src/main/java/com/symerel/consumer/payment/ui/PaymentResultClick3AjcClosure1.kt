/*
 * Carries the arguments from PaymentResultClick3.onClick. When run, it unpacks them and calls
 * onClickAction, then returns null.
 */
package com.symerel.consumer.payment.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure that runs the woven click body.
class PaymentResultClick3AjcClosure1(os: Array<Any?>) : AroundClosure(os) {
  override fun run(os: Array<Any?>): Any? {
    val `state`: Array<Any?> = this.state
    // It reads the stored state, not the os argument, in onClick's array order: listener, view,
    // join point.
    PaymentResultClick3.onClickAction(`state`[0] as PaymentResultClick3, `state`[1] as View, `state`[2] as JoinPoint)
    return null
  }
}
