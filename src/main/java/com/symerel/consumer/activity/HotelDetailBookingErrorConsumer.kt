/*
 * On any error it receives, clears the pending-login flag in AbRepoLoginAfterBooking by setting it
 * to false, whatever the throwable is.
 */
package com.symerel.consumer.activity

import com.symerel.consumer.ab.repos.hoteldetail.AbRepoLoginAfterBooking
import io.reactivex.functions.Consumer

object HotelDetailBookingErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        AbRepoLoginAfterBooking.setPendingLoginFlag(false)
    }
}
