package com.symerel.consumer.modules.coupons.entity

/**
 * What the coupon picker opens on: the coupon list request and the coupon already chosen (-1
 * for none).
 */
class SelectCouponEntity {
    var requestBody: AvailableCouponRequestEntity? = null
    var couponId: Int = -1
}
