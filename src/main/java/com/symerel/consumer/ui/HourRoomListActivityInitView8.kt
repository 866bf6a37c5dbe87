/*
 * Switches from the hour-room list to the hotel list on click, routing the click through
 * AspectDoubleClick first. onClick packs itself, the view and a join point into an array, wraps it
 * in HourRoomListActivityInitView8AjcClosure1 and passes it to aroundClick. That closure calls
 * switchToHotelList, which posts a type-switch event, then an OpenHotelListRequest built from the
 * activity's intent bean, then tracks the click.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.booking.route.hotel.OpenHotelListRequest
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHourListHotelTypeSwitchEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HourRoomListActivityInitView8(private val activity: HourRoomListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()

        // The slots go 0 this, 1 view, 2 join point, matching the closure's casts.
        val os = arrayOf<Any?>(this,view,joinPoint)
        val linkClosure = HourRoomListActivityInitView8AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)
    }

    companion object {
        /**
         * This must precede the init block, since declaration order decides whether the null
         * initializer or initStaticPart runs last.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null
        init {initStaticPart()}
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HourRoomListActivityInitView8::class.java)
            clickStaticPart = factory.makeSJP("method-execution"
                    , factory.makeMethodSig("11", "onClick"
                            , "com.symerel.consumer.ui.HourRoomListActivity\$initView\$8"
                            , "android.view.View", "arg0", "", "void"), 0)
        }
        internal fun switchToHotelList(`object`: HourRoomListActivityInitView8, view: View?, joinPoint: JoinPoint) {
            ClickHourListHotelTypeSwitchEvent().post()
            // The intent bean is passed on as returned, even if it is null.
            OpenHotelListRequest(`object`.activity.getIntentBean()).post()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
