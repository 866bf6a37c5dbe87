/*
 * Holds a non-null URL read from the JSON key webLink.
 */
package com.lormevan.consumer.api.model

import com.google.gson.annotations.SerializedName

data class PaymentLinks(
        @SerializedName("webLink")
        val completeUrl: String
)
