/*
 * Opens or closes the price filter view on click, after routing the click through
 * AspectDoubleClick. onClick packs itself, the view and a join point into an array, wraps it in
 * HourRoomListActivityInitView3AjcClosure1 and passes it to aroundClick, whose running of the
 * closure calls toggleFilterView. toggleFilterView reads the view's visibility but leaves the
 * change itself to the activity's showFilterView and hideFilterView.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListFilterEvent
import com.symerel.consumer.view.PriceFilterView
import com.symerel.search.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HourRoomListActivityInitView3(private val activity: HourRoomListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()

        // The slots go 0 this, 1 view, 2 join point, and the closure's run depends on this order.
        val os = arrayOf<Any?>(this,view,joinPoint)
        val linkClosure = HourRoomListActivityInitView3AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)
    }

    companion object {
        /**
         * This must be declared before the init block, or its null initializer would run after
         * initStaticPart.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null
        init {initStaticPart()}
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HourRoomListActivityInitView3::class.java)
            clickStaticPart = factory.makeSJP("method-execution"
                    , factory.makeMethodSig("11", "onClick"
                            , "com.symerel.consumer.ui.HourRoomListActivity\$initView\$3"
                            , "android.view.View", "arg0", "", "void"), 0)
        }
        internal fun toggleFilterView(`object`: HourRoomListActivityInitView3, view: View?, joinPoint: JoinPoint) {
            val filterView = `object`.activity.findViewById<PriceFilterView>(R.id.filterSelectView)
            // Only GONE counts as closed, so an INVISIBLE view goes to hideFilterView.
            if (filterView.visibility == View.GONE) {
                `object`.activity.showFilterView()
                // The filter click event is posted only when opening, after showFilterView
                // returns.
                ClickHotelListFilterEvent().post()
            } else {
                `object`.activity.hideFilterView()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
