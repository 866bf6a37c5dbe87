/*
 * Opens a hotel's detail page when a row of the hotel list is tapped. onItemClick boxes the
 * position with Conversions.intObject and packs listener, adapter, view, position and a join point
 * into an ItemClickAroundClosure for AspectDoubleOnItemClick.aroundClick; the closure unboxes the
 * position and calls handleItemClick. That method looks the hotel up in the activity's hotels
 * list, posts an OpenHotelDetailRequest with the hotel id and the activity's stay dates, and posts
 * a ClickHotelListItemEvent.
 */
package com.symerel.consumer.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.symerel.consumer.api.model.hotel.Hotel
import com.symerel.consumer.booking.route.hotel.OpenHotelDetailRequest
import com.symerel.consumer.click.AspectDoubleOnItemClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListItemEvent
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

class HotelItemClickListener(val activity: HotelListActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The position appears twice: boxed in slot 3 of the closure state and again in the join
        // point's own argument array.
        AspectDoubleOnItemClick.getInstance().aroundClick(ItemClickAroundClosure(arrayOf(this, baseQuickAdapter, view, Conversions.intObject(i), Factory.makeJP(staticPart, this, this, arrayOf<Any>(baseQuickAdapter, view, Conversions.intObject(i))))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HotelItemClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onItemClick", "com.symerel.consumer.ui.HotelListActivity\$initHotelList\$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "arg0:arg1:arg2", "", "void"), 0)
        }

        fun handleItemClick(hotelItemClickListener: HotelItemClickListener, baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int, joinPoint: JoinPoint?) {
            val hotels: MutableList<Hotel>? = hotelItemClickListener.activity.hotels
            // Skips the tap when the list is null or the position is past its end, e.g. size 3
            // with i = 3 does nothing.
            if (hotels != null && hotels.size > i) {
                val hotel: Hotel = hotels.get(i)
                val openHotelDetailRequest: OpenHotelDetailRequest = OpenHotelDetailRequest()
                val num: Int? = hotel.id
                // A hotel with a null id is sent with hotelId 0.
                openHotelDetailRequest.hotelId = if (num != null) num else 0
                openHotelDetailRequest.checkInDate = hotelItemClickListener.activity.checkInDate
                openHotelDetailRequest.checkOutDate = hotelItemClickListener.activity.checkOutDate
                // Positions are reported one-based: i = 0 becomes currentIndex 1, and the same i +
                // 1 goes into the click event.
                openHotelDetailRequest.currentIndex = i + 1
                openHotelDetailRequest.post()
                val hotelTrackInfo: String = hotelItemClickListener.activity.hotelTrackInfo(hotel)
                // The id is turned into text by string concatenation, so a null id becomes the
                // text "null" here, unlike the 0 used for the request.
                val clickHotelListItemEvent: ClickHotelListItemEvent = ClickHotelListItemEvent(i + 1, "" + hotel.id, hotel.name, hotel.top, hotelTrackInfo)
                clickHotelListItemEvent.post()
            }
        }
    }
}
