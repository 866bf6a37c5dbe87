/*
 * Holds a non-null URL read from the JSON key webLink.
 */
package com.lormevan.consumer.api.model

import unnamed.JsonFieldName

data class PaymentLinks(
        @JsonFieldName("webLink")
        val completeUrl: String
)
