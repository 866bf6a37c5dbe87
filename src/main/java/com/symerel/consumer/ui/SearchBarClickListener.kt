/*
 * Handles a tap on the hotel list's search bar. A click goes through SearchBarClickAroundClosure
 * and AspectDoubleClick.aroundClick to handleSearchBarClick, which builds a PoiListRequestData
 * from the city in the activity's hotelListIntentBean and posts it as a PoiListRequest, then posts
 * a ClickHotelListSearchBarEvent and reports the click to the Sensors Data tracker.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.api.model.hotel.HotelListIntentBean
import com.symerel.consumer.booking.route.search.PoiListRequest
import com.symerel.consumer.booking.route.search.data.PoiListRequestData
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListSearchBarEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class SearchBarClickListener(val activity: HotelListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // State order listener, view, join point must match the slots SearchBarClickAroundClosure
        // casts.
        AspectDoubleClick.getInstance().aroundClick(SearchBarClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", SearchBarClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$5", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleSearchBarClick(searchBarClickListener: SearchBarClickListener, view: View, joinPoint: JoinPoint?) {
            // The bean must be set before the click; the !! throws NullPointerException otherwise.
            val hotelListIntentBean: HotelListIntentBean = searchBarClickListener.activity.hotelListIntentBean!!
            // cityId is nullable: ?.toString() passes null on for a missing id instead of the text
            // "null", and an id of 31 becomes "31".
            PoiListRequest(PoiListRequestData(hotelListIntentBean.cityId?.toString(), hotelListIntentBean.cityName, true, "search_list_type_hotel", false)).post()
            ClickHotelListSearchBarEvent().post()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
