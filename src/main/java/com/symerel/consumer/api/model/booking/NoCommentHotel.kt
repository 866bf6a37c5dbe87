/*
 * Immutable record of one booking; only three of its six fields count toward validity.
 */
package com.symerel.consumer.api.model.booking

import android.text.TextUtils
import cn.symerel.android.core.validator.Validateable

/**
 * 用于保存未评价酒店的必要信息
 */
data class NoCommentHotel(
        val hotelId: Long?,
        val bookingSn: String?,
        val bookingId: Long?,
        val arrivalTime: String?,
        val departureTime: String?,
        val hotelName: String?
) : Validateable {
    /**
     * True only for positive hotel and booking ids and a non-empty name; e.g. hotelId 0 or a null
     * bookingId fails, and the dates are never checked.
     */
    override fun validate(): Boolean {
        return hotelId != null && hotelId > 0
                && bookingId != null && bookingId > 0
                && hotelName != null && !TextUtils.isEmpty(hotelName)
    }
}
