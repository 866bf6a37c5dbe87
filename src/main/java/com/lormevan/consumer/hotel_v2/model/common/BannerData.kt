/*
 * Holds an optional payment model callback, price saving detail and list of CTAs, all defaulting
 * to null.
 */
package com.lormevan.consumer.hotel_v2.model.common

import com.lormevan.consumer.hotel_v2.adapter.HotelPriceSavingAdapter
import com.lormevan.consumer.hotel_v2.model.PriceSaveDetailItem

data class BannerData(
    val listener: HotelPriceSavingAdapter.PaymentModelCallback? = null,
    val pricingDetail: PriceSaveDetailItem? = null,
    val ctas: List<CTA>? = null)
