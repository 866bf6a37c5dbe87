/*
 * Request body that names a card by its token, with an aggregator defaulting to "FALLBACK".
 */
package com.lormevan.consumer.api.model

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class DeleteCardRequest(
    val aggregator: String = "FALLBACK",
    @SerializedName("card_token") val cardToken: String
) : BaseModel()
