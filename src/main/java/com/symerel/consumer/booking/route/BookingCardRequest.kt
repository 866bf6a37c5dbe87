/*
 * Route request for the booking card path, typed to yield a View.
 */
package com.symerel.consumer.booking.route

import android.view.View
import cn.symerel.android.core.route.RouteRequest

class BookingCardRequest : RouteRequest<View>("cnoyoconsumer://booking/bookingCard")
