/*
 * Top-level Gson model for the payment page: an optional title, a call to action and the nested
 * option configs under "data".
 */
package com.lormevan.consumer.payament.v2.models

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class PaymentPageResponse(

        @SerializedName("title") val title: String? = null,

        @SerializedName("cta") val cta: CTA? = null,

        @SerializedName("data") val data: PaymentPageOptionConfigs? = null

) : BaseModel()
