/*
 * Response model holding an optional referral payload, null by default.
 */
package com.lormevan.consumer.api.model

import com.lormevan.consumer.core.api.model.BaseModel

data class HotelShareLinkResponse(
    val referral: ReferralDataResponse? = null
) : BaseModel()
