/*
 * Carries a booking's price breakdown, with amounts kept as nullable strings and per-date rates as
 * a list.
 */
package com.symerel.consumer.api.model.hotel

data class BookingPriceCalVo(
    val totalDiscount: String?,
    val joinActivityFlag: Boolean?,
    val oyoDiscount: String?,
    val activityFinalPrice: String?,
    val actualAmount: String?,
    val amount: String?,
    val finalPrice: String?,
    val memberCouponId: Int? = -1, //能用的优惠券id
    val memberDiscountAmount: String?,
    val memberCouponAmount: String?,
    val memberDiscount: String?,
    var memberLevel: String?,
    val firstNightDiscountAmount: String?,
    val totalDiscountMoney: String?,
    val rateGroupByDateList: List<RateGroupByDate>?
)
