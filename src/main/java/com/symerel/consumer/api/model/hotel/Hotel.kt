/*
 * Declares an immutable-by-default data holder whose equals, hashCode, toString, copy and
 * componentN functions are generated from every constructor field.
 */
package com.symerel.consumer.api.model.hotel

import com.symerel.consumer.modules.hotel.LiveBean

/**
 * Only latitude and longitude are non-null; liveDataHotelVo and collectStatus default to null and
 * false, so callers may omit them. Its var fields can be reassigned after construction, which
 * changes equals and hashCode results for that instance.
 */
data class Hotel(

        val address: String?,
        val availableRoomsNum: Int?,
        val bestImage: String?,
        val city: String?,
        val clusterCname: String?,
        val id: Int?,
        val latitude: String,
        val longitude: String,
        val name: String?,
        val ratings: HotelListRatings?,
        val supportCoupon: Boolean?,
        val supportMember: Boolean?,
        val distance: String?,
        val hotelTypeName: String?,
        var liveDataHotelVo: LiveBean? = null,
        // 收藏标识
        var collectStatus: Boolean? = false,
        val inventoryInfo: String?,
        val tagInfo : String?,
        val top: Boolean?,
        val retry: Int?,
        val couponPrice: String?,
        val couponMaxAmount: String?,
        val ifApplyCoupon: Boolean?,
        val inventory: Int?,
        val poiDistanceText: String?,
        var minCharge: String?,
        var originalCharge: String?,
        var activityCharge: String?,
        var memberHotel: Boolean?
)
