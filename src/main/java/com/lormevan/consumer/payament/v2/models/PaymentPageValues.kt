/*
 * Holds the page amount, currency symbol and country id. All three are nullable with no defaults,
 * so Kotlin callers must pass each one.
 */
package com.lormevan.consumer.payament.v2.models

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class PaymentPageValues(
        @SerializedName("amount") val amount: Double?,
        @SerializedName("currency_symbol") val currencySymbol: String?,
        @SerializedName("country_id") val countryId: Int?

) : BaseModel()
