/*
 * Holds a footer title and image URL, both mapped from JSON and both possibly null.
 */
package com.lormevan.consumer.payament.v2.models

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaymentFooterViewConfig(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("image_url") val imageUrl: String?
) : BaseModel()
