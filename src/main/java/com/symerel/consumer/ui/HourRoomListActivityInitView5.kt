/*
 * Opens the city search page on click, passing the click through AspectDoubleClick first. Unlike
 * the other listeners here, it is a singleton object with no activity reference, so the object
 * itself fills slot 0 of the closure state. Running HourRoomListActivityInitView5AjcClosure1 calls
 * openSearchCity, which posts a SearchPageRequest and a city click event, then tracks the click.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.booking.route.search.SearchPageRequest
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListSearchCityEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal object HourRoomListActivityInitView5 : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view : View?) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()

        val os = arrayOf<Any?>(this,view,joinPoint)
        val linkClosure = HourRoomListActivityInitView5AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)
    }

    /**
     * An object's property initializers and init blocks run in declaration order, so this null
     * must come before the init block that fills it.
     */
    private var clickStaticPart: JoinPoint.StaticPart? = null
    init {initStaticPart()}
    private fun initStaticPart() {
        val factory = Factory("<Unknown>", HourRoomListActivityInitView5::class.java)
        clickStaticPart = factory.makeSJP("method-execution"
                , factory.makeMethodSig("11", "onClick"
                        , "com.symerel.consumer.ui.HourRoomListActivity\$initView\$5"
                        , "android.view.View", "arg0", "", "void"), 0)
    }
        internal fun openSearchCity(`object`: HourRoomListActivityInitView5, view: View?, joinPoint: JoinPoint) {
            // The search page request is posted before the analytics event and the tracking call.
            SearchPageRequest(1, "search_list_type_hour").post()
            ClickHotelListSearchCityEvent().post()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
}
