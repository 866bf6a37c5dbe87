/*
 * Callbacks for payment request outcomes: a channel list, a booking signature with a string, a
 * payment result, or a failure with a numeric code and optional message.
 */
package com.symerel.consumer.payment.interfaces

import com.symerel.consumer.api.model.payment.PaymentBookingResponse
import com.symerel.consumer.api.model.payment.PaymentBookingResultResponse
import com.symerel.consumer.api.model.payment.PaymentChannelResponse

interface PaymentInteractotListener {

    fun onChannelListLoaded(response: PaymentChannelResponse?)

    fun onSignatureLoaded(cy: String, response: PaymentBookingResponse?)

    fun onPaymentResultLoaded(response: PaymentBookingResultResponse?)

    fun onRequestError(code: Int, errorMessage: String?)
}
