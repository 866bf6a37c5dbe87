/*
 * Opens MapRouterActivity with the hotel location parsed from the request.
 */
package com.symerel.consumer.module

import android.content.Intent
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.activity.maprouter.MapRouterActivity
import com.symerel.consumer.api.model.hotel.HotelLocation

class HotelLocationHandler : RouteHandler<String> {
    override fun getUrl() = AppContext.getScheme() + "hotelLocation"

    override fun post(request: RouteRequest<String>?) {
        val intent = Intent(AppContext.getContext(), MapRouterActivity::class.java)
        // For a null request this extra is null, but the activity is still started.
        intent.putExtra("hotel_location", request?.getData(HotelLocation::class.java))
        AppContext.startActivity(intent)
    }
}
