/*
 * Carries a nullable request_json string and a nullable JSON body, which Gson serializes under
 * those keys.
 */
package com.lormevan.consumer.hotel_v2.model.common

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class PreferredModeRequest(
    @SerializedName("request_json") val requestJson: String?,
    @SerializedName("body") val body: JsonObject?
) : BaseModel()
