/*
 * Supplies the hotel booking info card view for a fixed route. Each execute call builds a new card
 * on the application context.
 */
package com.symerel.consumer.booking.module

import android.view.View
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.booking.ui.HotelBookingInfoCard

class HotelBookingInfoCardHandle : RouteHandler<View> {
    override fun execute(request: RouteRequest<View>?): View {
        return HotelBookingInfoCard(AppContext.getContext())
    }

    /**
     * Unlike the scheme-built routes in the other handlers, this URL is a literal string.
     */
    override fun getUrl(): String = "cnoyoconsumer://booking/HotelBookingInfoCard"
}
