/*
 * Toggles the price filter panel on the hotel list. A click goes through
 * PriceFilterClickAroundClosure and AspectDoubleClick.aroundClick to handlePriceFilterClick, which
 * calls showPriceFilter when priceFilterView is GONE and hidePriceFilter otherwise, then reports
 * the click to the Sensors Data tracker. Only opening posts a ClickHotelListFilterEvent, so
 * closing the panel is not counted.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListFilterEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class PriceFilterClickListener(val activity: HotelListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // State order listener, view, join point must match the slots
        // PriceFilterClickAroundClosure casts.
        AspectDoubleClick.getInstance().aroundClick(PriceFilterClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", PriceFilterClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$4", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handlePriceFilterClick(priceFilterClickListener: PriceFilterClickListener, view: View, joinPoint: JoinPoint) {
            val priceFilterView = priceFilterClickListener.activity.priceFilterView
            // priceFilterView must be set before the first click or !! throws; INVISIBLE counts as
            // open and leads to hidePriceFilter.
            if (priceFilterView!!.visibility == View.GONE) {
                priceFilterClickListener.activity.showPriceFilter()
                ClickHotelListFilterEvent().post()
            } else {
                priceFilterClickListener.activity.hidePriceFilter()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
