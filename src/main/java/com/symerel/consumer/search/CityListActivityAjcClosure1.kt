/*
 * Around-closure for an AspectJ join point: run unpacks the activity, view and join point from its
 * state array, forwards them to CityListActivity.onViewClick, and returns null.
 */
package com.symerel.consumer.search

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

@Suppress("UNREACHABLE_CODE", "UNCHECKED_CAST")
class CityListActivityAjcClosure1(args: Array<Any>)
    : AroundClosure(args) {

    override fun run(args: Array<Any>): Any? {
        val state = this.state
        CityListActivity.onViewClick(state[0] as CityListActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
