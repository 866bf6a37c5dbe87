/*
 * Holds the deferred click action for NormalPoiListAdapter rows: run unpacks the state array built
 * in bindItemViewHolder, calls the adapter's current listener with the bean, then reports the view
 * to SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.search.adapter

import android.view.View
import com.symerel.consumer.api.model.search.PoiListResp.PoiItemBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.aspectj.runtime.internal.AroundClosure

// Body of the item click, run when the around advice proceeds.
internal class NormalPoiListAdapterClickClosure(state: Array<Any?>) : AroundClosure(state) {
    override fun run(argAry: Array<Any>): Any? {
        val closureState = this.state
        // Indices must match the order adapter, bean, view used where the closure is built; argAry
        // is not read.
        val adapter = closureState[0 + 0] as NormalPoiListAdapter
        val bean = closureState[0 + 1] as PoiItemBean
        val view = closureState[0 + 2] as View?

        if (adapter.itemClickListener != null) {
            adapter.itemClickListener!!.onItemClick(bean)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        return null
    }
}
