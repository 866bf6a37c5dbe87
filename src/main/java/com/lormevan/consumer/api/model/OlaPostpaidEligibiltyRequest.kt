/*
 * Request body for a postpaid eligibility check; each property is serialized under the JSON key
 * named in its annotation.
 */
package com.lormevan.consumer.api.model

import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.JsonFieldName

/**
 * Every field is nullable, and gateway becomes OLA_POSTPAID when a caller omits it.
 */
data class OlaPostpaidEligibiltyRequest(
        @JsonFieldName("phone")
        val phone: String?,
        @JsonFieldName("amount")
        val amount: String?,
        @JsonFieldName("currency")
        val currency: String?,
        @JsonFieldName("email")
        val email: String?,
        @JsonFieldName("merchant_id")
        val merchantId: String?,
        @JsonFieldName("channel_id")
        val channelId: String?,
        @JsonFieldName("user_profile_Id")
        val userProfileId: String?,
        @JsonFieldName("gateway")
        val gateway: String? = "OLA_POSTPAID") : BaseModel()
