/*
 * Wraps the selected payment method data in an update request typed SELECT_PAYMENT_METHOD.
 */
package com.lormevan.consumer.hotel_v2.model.common

import com.google.gson.annotations.SerializedName

data class PaymentSelectRequest(@SerializedName("payment_method_data") val paymentData: PaymentDataRequestModel?) :
    HotelUpdateInfoRequestModel("SELECT_PAYMENT_METHOD")
