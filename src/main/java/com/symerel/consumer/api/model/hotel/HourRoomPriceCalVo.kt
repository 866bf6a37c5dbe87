/*
 * Carries a price calculation result: amounts as nullable strings, a member coupon, per-date rate
 * groups and a prompt.
 */
package com.symerel.consumer.api.model.hotel

/**
 * memberCouponId defaults to -1 when not passed.
 */
data class HourRoomPriceCalVo(
  val totalDiscount: String?,
  val actualAmount: String?, //实际支付
  val amount: String?,  //原价
  val finalPrice: String?, //总费用
  val memberCouponId: Int? = -1,
  val memberCouponAmount: String?,
  val firstNightDiscountAmount: String?,
  val totalDiscountMoney: String?,
  val rateGroupByDateList: List<RateGroupByDate>?,
  val warmPrompt: String?
)
