/*
 * Handles the hotel type switch on the list screen. A click goes through
 * HotelTypeSwitchClickAroundClosure and AspectDoubleClick.aroundClick to
 * handleHotelTypeSwitchClick, which posts a ClickHotelListHotelTypeSwitchEvent, then an
 * HourRoomListRequest carrying the activity's hotelListIntentBean, and finally reports the click
 * to the Sensors Data tracker.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.booking.route.hotel.HourRoomListRequest
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListHotelTypeSwitchEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class HotelTypeSwitchClickListener(val activity: HotelListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // State order listener, view, join point must match the slots
        // HotelTypeSwitchClickAroundClosure casts.
        AspectDoubleClick.getInstance().aroundClick(HotelTypeSwitchClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Assigned only by initStaticPart, run from the companion init before any onClick reads
         * it.
         */
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HotelTypeSwitchClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$10", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleHotelTypeSwitchClick(hotelTypeSwitchClickListener: HotelTypeSwitchClickListener, view: View, joinPoint: JoinPoint) {
            ClickHotelListHotelTypeSwitchEvent().post()
            // The bean is read at click time, so the request carries whatever search the activity
            // holds at that moment.
            HourRoomListRequest(hotelTypeSwitchClickListener.activity.hotelListIntentBean).post()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
