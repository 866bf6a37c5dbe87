package com.symerel.consumer.api.model.payment

/**
 * Where a booking's payment stands; 1 and 2 mean it went through.
 */
class PaymentBookingResultResponse {
    var payStatus: Int? = null
}
