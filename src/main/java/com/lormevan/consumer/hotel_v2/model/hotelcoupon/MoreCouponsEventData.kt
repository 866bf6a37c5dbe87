/*
 * Pairs a URL with a PriceSaveItem so both are passed as one value.
 */
package com.lormevan.consumer.hotel_v2.model.hotelcoupon

import com.lormevan.consumer.hotel_v2.model.PriceSaveItem

data class MoreCouponsEventData(
    val url: String,
    val priceSaveItem: PriceSaveItem
)
