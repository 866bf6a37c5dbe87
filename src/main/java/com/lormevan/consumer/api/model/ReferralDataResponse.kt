/*
 * Carries referral screen content parsed from JSON, with the image and GIF keys mapped from
 * snake_case.
 */
package com.lormevan.consumer.api.model

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName
import unnamed.StringUtils

data class ReferralDataResponse(
        val title: String? = null,
        val message: String? = null,
        @SerializedName("referral_image")
        val referralImage: String? = null,
        @SerializedName("referral_gif")
        val referralGif: String? = null
) : BaseModel() {
    /**
     * True only when StringUtils.isEmpty rejects neither title nor message; the image and GIF
     * fields play no part.
     */
    fun hasValues() = !StringUtils.isEmpty(title) && !StringUtils.isEmpty(message)
}
