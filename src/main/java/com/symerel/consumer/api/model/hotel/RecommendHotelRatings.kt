/*
 * Wraps a single nullable count, nested in RecommendHotel under ratings.
 */
package com.symerel.consumer.api.model.hotel

data class RecommendHotelRatings (
    val count: Int?
)
