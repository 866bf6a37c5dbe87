/*
 * Callbacks for a single booking's detail screen, covering payment channels, phone messages,
 * cancellation charges, guest-name and check-in-time updates, cancellation, changes, deletion,
 * edits and server time. Unlike the create listener, every method must be implemented.
 */
package com.symerel.consumer.booking.interfaces

import com.symerel.consumer.api.model.booking.CancellationChargeResponse
import com.symerel.consumer.api.model.booking.OrderDetailModule
import com.symerel.consumer.api.model.payment.PaymentChannelResponse
import com.symerel.consumer.booking.model.BookingEditResponse

interface BookingDetailResponseListener : BookingBaseResponseListener {
    fun onPaymentTypeChannelResponse(response: PaymentChannelResponse)
    /**
     * Carries a flag saying whether the message was already sent.
     */
    fun onSendPhoneMessageListener(externalId: String, isAlreadySent: Boolean, message: String?)
    fun handleApplicableChargesResponse(response: CancellationChargeResponse?)
    fun handleUpdateGuestNameResponse(response: String?)
    fun onBookingCancelled()
    fun onBookingChanged(response: OrderDetailModule?)
    fun deleteOrderSuccess()
    fun onCheckInTimeUpdated(modifiedTime: String?)
    fun updateBookingData(response: BookingEditResponse?)
    fun getCurrentTimeSuccess(serverTime: String)
}
