/*
 * Request body for a postpaid eligibility check; each property is serialized under the JSON key
 * named in its annotation.
 */
package com.lormevan.consumer.api.model

import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and gateway becomes OLA_POSTPAID when a caller omits it.
 */
data class OlaPostpaidEligibiltyRequest(
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("merchant_id")
        val merchantId: String?,
        @SerializedName("channel_id")
        val channelId: String?,
        @SerializedName("user_profile_Id")
        val userProfileId: String?,
        @SerializedName("gateway")
        val gateway: String? = "OLA_POSTPAID") : BaseModel()
