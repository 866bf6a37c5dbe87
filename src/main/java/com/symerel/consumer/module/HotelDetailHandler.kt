/*
 * Opens HotelDetailActivity for the hotel and stay dates given in the route request.
 */
package com.symerel.consumer.module

import android.content.Intent
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.activity.HotelDetailActivity
import com.symerel.consumer.booking.route.hotel.OpenHotelDetailRequest

class HotelDetailHandler : RouteHandler<Any> {

    override fun getUrl(): String= "cnoyoconsumer://hotel/hotelDetailIdentifier"


    override fun post(request: RouteRequest<Any>?) {
        // Nothing happens for a null request, but a non-null request always starts the activity.
        request?.let {
            // A direct cast is tried first, and getData is used when the request is another type.
            val hotelRequest = try {
                request as OpenHotelDetailRequest
            } catch (ex: Exception) {
                request.getData(OpenHotelDetailRequest::class.java)
            }
            val intent = Intent(AppContext.getContext(), HotelDetailActivity::class.java)
            // When neither the cast nor the parse gives a request, the activity is still started,
            // just without any extras.
            hotelRequest?.let {
                intent.putExtra(HotelDetailActivity.extraHotelId, it.hotelId)
                intent.putExtra(HotelDetailActivity.extraCheckInDate, hotelRequest.checkInDate)
                intent.putExtra(HotelDetailActivity.extraCheckOutDate, hotelRequest.checkOutDate)
                intent.putExtra(HotelDetailActivity.extraCurrentIndex, hotelRequest.currentIndex)
            }
            AppContext.startActivity(intent)
        }
    }
}
