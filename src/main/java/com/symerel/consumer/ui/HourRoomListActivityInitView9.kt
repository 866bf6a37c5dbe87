/*
 * Opens the hotel list on click, passing the click through AspectDoubleClick first. onClick packs
 * itself, the view and a join point into an array, wraps it in
 * HourRoomListActivityInitView9AjcClosure1 and hands it to aroundClick. Running that closure calls
 * openHotelList, which posts the same OpenHotelListRequest as the type-switch listener but without
 * its analytics event.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.booking.route.hotel.OpenHotelListRequest
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HourRoomListActivityInitView9(private val activity: HourRoomListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()

        // The slots go 0 this, 1 view, 2 join point, which is the order the closure casts.
        val os = arrayOf<Any?>(this,view,joinPoint)
        val linkClosure = HourRoomListActivityInitView9AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)
    }

    companion object {
        /**
         * This is declared before the init block, so initStaticPart's assignment is the last one
         * made.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null
        init {initStaticPart()}
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HourRoomListActivityInitView9::class.java)
            clickStaticPart = factory.makeSJP("method-execution"
                    , factory.makeMethodSig("11", "onClick"
                            , "com.symerel.consumer.ui.HourRoomListActivity\$initView\$9"
                            , "android.view.View", "arg0", "", "void"), 0)
        }
        internal fun openHotelList(`object`: HourRoomListActivityInitView9, view: View?, joinPoint: JoinPoint) {
            OpenHotelListRequest(`object`.activity.getIntentBean()).post()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
