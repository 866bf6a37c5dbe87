/*
 * Starts a place search on click, with the click passed through AspectDoubleClick first. onClick
 * packs itself, the view and a join point into an array, wraps it in
 * HourRoomListActivityInitView4AjcClosure1 and hands it to aroundClick. That closure calls
 * searchPoiList, which builds request data from the activity's intent bean, posts a
 * PoiListRequest, then a search bar click event, then tracks the click.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.booking.route.search.PoiListRequest
import com.symerel.consumer.booking.route.search.data.PoiListRequestData
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListSearchBarEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HourRoomListActivityInitView4(private val activity: HourRoomListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()

        // The slots go 0 this, 1 view, 2 join point, matching the closure's casts.
        val os = arrayOf<Any?>(this,view,joinPoint)
        val linkClosure = HourRoomListActivityInitView4AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)
    }

    companion object {
        private var clickStaticPart: JoinPoint.StaticPart? = null
        init {initStaticPart()}
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HourRoomListActivityInitView4::class.java)
            clickStaticPart = factory.makeSJP("method-execution"
                    , factory.makeMethodSig("11", "onClick"
                            , "com.symerel.consumer.ui.HourRoomListActivity\$initView\$4"
                            , "android.view.View", "arg0", "", "void"), 0)
        }
        internal fun searchPoiList(`object`: HourRoomListActivityInitView4, view: View?, joinPoint: JoinPoint) {
            // getIntentBean is read twice, and a null bean makes both city fields null while the
            // request is still posted; the id is turned into text, so 12 becomes "12".
            val data = PoiListRequestData(`object`.activity.getIntentBean()?.cityId?.toString(),
                    `object`.activity.getIntentBean()?.cityName, true, "search_list_type_hour")
            PoiListRequest(data).post()
            ClickHotelListSearchBarEvent().post()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
