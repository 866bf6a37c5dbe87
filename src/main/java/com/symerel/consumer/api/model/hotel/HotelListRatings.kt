package com.symerel.consumer.api.model.hotel

/**
 * A list hotel's rating: how many rated it (as the server sends it, text), the score and a
 * short word for it.
 */
data class HotelListRatings(
        val count: String? = null,
        val value: String? = null,
        val subtext: String? = null
)
