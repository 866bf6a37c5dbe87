/*
 * Holds a booking's payment-channel and price data; each part is optional and null by default.
 */
package com.symerel.consumer.api.model.hotel

data class BookingInfo(
    val appPayChannelVo: AppPayChannelVo? = null,
    val bookingPriceCalVo: BookingPriceCalVo? = null,
    val hourRoomPriceCalVo: HourRoomPriceCalVo? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it holds -1 until
     * set.
     */
    var payOnLineOrOffLine: Int = -1
}
