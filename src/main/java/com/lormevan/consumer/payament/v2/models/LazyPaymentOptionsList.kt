/*
 * Gson target that pairs a lazy option id with the option entries listed under it; each field
 * stays null when its key is missing.
 */
package com.lormevan.consumer.payament.v2.models

import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class LazyPaymentOptionsList(
        @SerializedName("lazy_option_id")
        val lazyOptionId: String? = null,
        @SerializedName("lazy_payment_options")
        val paymentOptions: List<PaymentOptionItemConfig>? = null) : BaseModel()
