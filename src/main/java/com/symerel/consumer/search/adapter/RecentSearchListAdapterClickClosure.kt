/*
 * Holds the deferred click action for RecentSearchListAdapter rows: run unpacks the state array
 * from bindItemViewHolder, calls the adapter's current listener with the param and position, then
 * reports the view to SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.search.adapter

import android.view.View
import com.symerel.consumer.search.model.RecentSearchParam
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.aspectj.runtime.internal.AroundClosure

// Body of the item click, run when the around advice proceeds.
internal class RecentSearchListAdapterClickClosure(state: Array<Any?>) : AroundClosure(state) {
    override fun run(argAry: Array<Any>): Any? {
        val closureState = this.state
        val adapter = closureState[0 + 0] as RecentSearchListAdapter
        val param = closureState[0 + 1] as RecentSearchParam
        // The position was boxed into the state array and is unboxed here; the order adapter,
        // param, position, view must match where the closure is built.
        val position = closureState[0 + 2] as Int
        val view = closureState[0 + 3] as View?

        if (adapter.itemClickListener != null) {
            adapter.itemClickListener!!.onItemClick(param, position)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        return null
    }
}
