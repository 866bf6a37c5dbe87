/*
 * Callbacks for the booking list: metadata, a page of orders, payment channels, cancellation
 * charges and cancellation. Each method must be implemented.
 */
package com.symerel.consumer.booking.interfaces

import com.symerel.consumer.api.model.booking.CancellationChargeResponse
import com.symerel.consumer.api.model.booking.OrderListModule
import com.symerel.consumer.api.model.payment.PaymentChannelResponse
import com.symerel.consumer.booking.viewmodel.BookingListMetaData

interface BookingListResponseListener : BookingBaseResponseListener {
    fun onMetaDataReceived(metaData: BookingListMetaData?)
    /**
     * Takes two separate counts, orders to show and orders on the server, which can differ.
     */
    fun onBookingReceived(response: OrderListModule?, totalOrdersToShow: Int, totalOrdersOnTHeServer: Int)
    fun onPaymentTypeChannelResponse(response: PaymentChannelResponse?)
    fun handleApplicableChargesResponse(response: CancellationChargeResponse?)
    fun onBookingCancelled()
}
