/*
 * Callbacks for the order-creation flow: price calculation, order creation and available coupons,
 * plus the inherited error callback.
 */
package com.symerel.consumer.booking.interfaces

import com.symerel.consumer.api.model.booking.BookingCreateResultModule
import com.symerel.consumer.api.model.booking.BookingPriceCalResponse
import com.symerel.consumer.modules.coupons.entity.MyCouponResponseEntity

interface BookingCreateResponseResponseListener : BookingBaseResponseListener {
    /**
     * Empty default bodies let an implementer override only the results it handles.
     */
    fun fetchBookingPriceCalSuccess(bookingPriceCalResponse: BookingPriceCalResponse) {
    }

    fun createOrderSuccess(response: BookingCreateResultModule?) {
    }

    fun getAvailableCouponSuccess(response: MyCouponResponseEntity?) {
    }
}
