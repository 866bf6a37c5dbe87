/*
 * Pairs a nullable count with a RecommendHotel list; nothing here ties count to the list's size.
 */
package com.symerel.consumer.api.model.hotel

data class RecommendHotelResponse (
    val count: Int?,
    val hotels: List<RecommendHotel>?
)
