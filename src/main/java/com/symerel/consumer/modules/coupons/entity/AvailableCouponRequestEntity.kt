package com.symerel.consumer.modules.coupons.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The body of the coupon list requests: the user, the stay being booked and its price, the day
 * the coupon must hold on, how it is paid, the page asked for and the kind of booking (1 a
 * night's stay, 2 an hourly one).
 */
@Parcelize
class AvailableCouponRequestEntity(
    var userId: String? = null,
    var hotelId: String? = null,
    var roomTypeId: Int = 0,
    var amount: String? = null,
    var firstNightDiscountAmount: String? = null,
    var checkTime: String? = null,
    var payType: Int = -1,
    var pageNum: Int = 1,
    var pageSize: Int = 10,
    var bookingType: Int = 1
) : Parcelable
