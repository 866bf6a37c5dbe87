/*
 * Serialized response holding recommended hotels and their slasher percentage, which defaults to
 * 0.0.
 */
package com.lormevan.consumer.search.model

import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RecoWidgetHotelListResponse(
    val hotels: List<Hotel>?,
    @SerializedName("slasher_percentage") val slasherPercentage: Double? = 0.0
) : BaseModel()
