/*
 * Opens HourRoomDetailActivity for the hotel whose data is parsed from the request.
 */
package com.symerel.consumer.module

import android.content.Intent
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.activity.hourroom.HourRoomDetailActivity
import com.symerel.consumer.modules.coupons.entity.HotelEntity

class HourRoomDetailHandler : RouteHandler<Any> {
    override fun getUrl(): String = "cnoyoconsumer://hotel/HourRoomDetailIdentifier"

    override fun post(request: RouteRequest<Any>?) {
        // Nothing happens when the request or the parsed HotelEntity is null. Only hotelId is
        // passed on to the activity.
        request?.getData(HotelEntity::class.java)?.let {
            val intent = Intent(AppContext.getContext(), HourRoomDetailActivity::class.java)
            intent.putExtra("hotel_id", it.hotelId)
            AppContext.startActivity(intent)
        }
    }
}
