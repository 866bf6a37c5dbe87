/*
 * Posts update_hotel_detail on RxBus when the account request returns a user, so the hotel detail
 * reloads after login.
 */
package com.symerel.consumer.booking.ui

import com.symerel.consumer.api.model.User
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus

import io.reactivex.functions.Consumer

internal object BookingInfoCardUpdateConsumer : Consumer<User> {
    override fun accept(t: User) {
        RxBus.getInstance().post(MsgEvent<Any>("update_hotel_detail"))
    }
}
