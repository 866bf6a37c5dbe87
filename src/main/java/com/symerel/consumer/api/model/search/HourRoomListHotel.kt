/*
 * Describes one hotel in the hourly-room list; every property is a nullable val that defaults to
 * null.
 */
package com.symerel.consumer.api.model.search

/**
 * 时租房酒店列表
 */
class HourRoomListHotel {
    val name: String? = null
    val address: String? = null
    val bestImage: String? = null
    /**
     * The original price is a string, while each Rate's ratePrice is an Int.
     */
    val originalPrice: String? = null
    val distance: String? = null
    val clusterCname: String? = null
    val poiDistanceText: String? = null
    val rates: List<Rate>? = null
    val ratings: Ratings? = null
    val hotelType: Int? = null
    val longitude: String? = null
    val latitude: String? = null
    val city: String? = null
    val id: Int? = null

}
