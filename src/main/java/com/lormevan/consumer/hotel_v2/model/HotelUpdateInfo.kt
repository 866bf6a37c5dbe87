/*
 * Gson-mapped model of a hotel update reply in which each SerializedName key names its JSON field,
 * so corporateModeMessage comes from approval_message and bookingUserInfo from user_info;
 * requestJson and pricingState stay private to the class.
 */
package com.lormevan.consumer.hotel_v2.model

import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class HotelUpdateInfo(
    @SerializedName("request_json") private var requestJson: String?,
    @SerializedName("pricing_state") private var pricingState: Map<String, Boolean>?,
    var body: JsonObject?,
    @SerializedName("approval_message") var corporateModeMessage: String?,
    @SerializedName("user_info") var bookingUserInfo : BookingUserInfo? = null,
    @SerializedName("deeplink_url") var deeplinkUrl : String? = null
) : BaseModel()
