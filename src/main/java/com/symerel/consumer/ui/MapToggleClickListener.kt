/*
 * Switches the hotel list screen between list and map. A click goes through
 * MapToggleClickAroundClosure and AspectDoubleClick.aroundClick to handleMapToggleClick, which
 * shows the scroll-hiding bar, runs prepareMapView and then branches on the map's visibility: GONE
 * opens the map, anything else closes it. Each branch leaves one page-view event and enters and
 * posts the other, so list and map view tracking stay paired.
 */
package com.symerel.consumer.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ViewHotelListEvent
import com.symerel.consumer.hotel.ui.event.hotellistmap.ViewHotelListMapEvent
import com.symerel.search.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class MapToggleClickListener(val activity: HotelListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // State order listener, view, join point must match the slots MapToggleClickAroundClosure
        // casts.
        AspectDoubleClick.getInstance().aroundClick(MapToggleClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", MapToggleClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$7", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleMapToggleClick(mapToggleClickListener: MapToggleClickListener, view: View, joinPoint: JoinPoint) {
            mapToggleClickListener.activity.hidingScrollListener!!.setVisible(true)
            // hotelMapView is first dereferenced after prepareMapView has run;
            // hidingScrollListener, hotelMapView and searchBarLayout must all be non-null here, or
            // !! throws.
            mapToggleClickListener.activity.prepareMapView()
            // GONE means the list is showing; any other visibility, including INVISIBLE, takes the
            // closing branch.
            if (mapToggleClickListener.activity.hotelMapView!!.visibility == View.GONE) {
                mapToggleClickListener.activity.findViewById<FrameLayout>(R.id.viewHotelTypeSwitch).setVisibility(View.GONE)
                mapToggleClickListener.activity.hotelMapView!!.notifyAdapterChanged()
                // The offset is the search bar height plus the sort row height, e.g. 120 + 96 =
                // 216 px; both are read at click time, and a view not yet laid out reports 0.
                mapToggleClickListener.activity.hotelMapView!!.searchBarHeight = mapToggleClickListener.activity.searchBarLayout!!.getHeight() + mapToggleClickListener.activity.findViewById<LinearLayout>(R.id.llSortRoot).getHeight()
                mapToggleClickListener.activity.hotelMapView!!.fitMapToHotels()
                mapToggleClickListener.activity.onMapShown()
                // leave comes before enter so the list view ends before the map view begins; the
                // closing branch mirrors this order.
                ViewHotelListEvent().leave()
                ViewHotelListMapEvent().enter()
                ViewHotelListMapEvent().post()
            } else {
                mapToggleClickListener.activity.onMapHidden()
                ViewHotelListMapEvent().leave()
                ViewHotelListEvent().enter()
                ViewHotelListEvent().post()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
