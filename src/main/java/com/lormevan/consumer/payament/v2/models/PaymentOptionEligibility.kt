/*
 * Gson model of three optional strings read from the JSON keys eligible, message and mode, each
 * null when its key is absent.
 */
package com.lormevan.consumer.payament.v2.models

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class PaymentOptionEligibility constructor(
    @SerializedName("eligible") val eligibilityType: String? = null,
    @SerializedName("message") val disabilityMessage: String? = null,
    @SerializedName("mode") val paymentMode: String? = null
) : BaseModel()
