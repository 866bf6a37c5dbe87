/*
 * Route request for the hotel booking info card, typed to yield a View.
 */
package com.symerel.consumer.booking.route

import android.view.View
import cn.symerel.android.core.route.RouteRequest

class HotelBookingInfoCardRequest : RouteRequest<View>("cnoyoconsumer://booking/HotelBookingInfoCard")
