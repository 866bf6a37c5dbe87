/*
 * Carries one hotel entry whose fields are all nullable and which nests RecommendHotelRatings; its
 * var fields, such as distance and the three charge strings, can be reassigned after construction.
 */
package com.symerel.consumer.api.model.hotel

data class RecommendHotel (
    val address: String?,
    val availableRooms: Int?,
    val bestImage: String?,
    val id: Int?,
    val latitude: String?,
    val longitude: String?,
    val name: String?,
    val clusterCname: String?,
    var distance: Double?,
    var hotelTypeName: String?,
    val ratings: RecommendHotelRatings?,
    val supportCoupon: Boolean?,
    val supportMember: Boolean?,
    var minCharge: String?,
    var originalCharge: String?,
    var activityCharge: String?
)
