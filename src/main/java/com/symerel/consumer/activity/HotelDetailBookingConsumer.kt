/*
 * Passes each boolean it receives straight to AbRepoLoginAfterBooking.setPendingLoginFlag, so the
 * emitted booking state becomes the pending-login flag.
 */
package com.symerel.consumer.activity

import com.symerel.consumer.ab.repos.hoteldetail.AbRepoLoginAfterBooking
import io.reactivex.functions.Consumer

object HotelDetailBookingConsumer : Consumer<Boolean> {
    override fun accept(isBooking: Boolean) {
        AbRepoLoginAfterBooking.setPendingLoginFlag(isBooking)
    }
}
