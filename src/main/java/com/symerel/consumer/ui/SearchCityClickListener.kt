/*
 * One shared listener object for the city selector. A click goes through
 * SearchCityClickAroundClosure and AspectDoubleClick.aroundClick to handleSearchCityClick, which
 * posts SearchPageRequest(1, "search_list_type_hotel") and a ClickHotelListSearchCityEvent, then
 * reports the click. It holds no activity, so the handler uses nothing from its listener argument.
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

object SearchCityClickListener : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        AspectDoubleClick.getInstance().aroundClick(SearchCityClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    /**
     * This null initializer must stay above the init block: object initializers run top to bottom,
     * so moving it below would reset staticPart to null after initStaticPart.
     */
    private var staticPart: JoinPoint.StaticPart? = null

    init {
        initStaticPart()
    }

    // Join point metadata used by the double-click aspect
    private fun initStaticPart() {
        val factory = Factory("<Unknown>", SearchCityClickListener::class.java)
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$6", "android.view.View", "arg0", "", "void"), 0)
    }

    fun handleSearchCityClick(searchCityClickListener: SearchCityClickListener?, view: View, joinPoint: JoinPoint?) {
        SearchPageRequest(1, "search_list_type_hotel").post()
        ClickHotelListSearchCityEvent().post()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
