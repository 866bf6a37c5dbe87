/*
 * A single callback that receives updated booking data, which is declared non-null.
 */
package com.symerel.consumer.booking.ui

import com.symerel.consumer.booking.data.BookingData

import org.jetbrains.annotations.NotNull

interface BookingInfoCardListener {

    /***
     * 预订数据更新
     */
    fun onBookingDataUpdate(@NotNull bookingData: BookingData)

}
