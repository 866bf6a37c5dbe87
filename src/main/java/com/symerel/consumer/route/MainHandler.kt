/*
 * Routes the main tab URL to MainActivity and passes through an optional tab and booking index.
 * After starting the activity it reports success to the caller and broadcasts a booking-update
 * message.
 */
package com.symerel.consumer.route

import android.content.Intent

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import com.symerel.consumer.activity.MainActivity
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus

class MainHandler : RouteHandler<Boolean> {
    override fun getUrl(): String {
        return UrlMain.tabBarUrl
    }

    override fun post(request: RouteRequest<Boolean>?) {

        // Accepts a MainRequest directly or one carried as data of a generic request. With
        // neither, both indexes default to -1.
        val mainRequest = if (request is MainRequest) request else request?.getData(MainRequest::class.java)

        val tabIndex = mainRequest?.tabIndex?: -1
        val tabBookingIndex = mainRequest?.tabBookingIndex?: -1

        val intent1 = Intent(AppContext.getContext(), MainActivity::class.java)
        // Extras are added only for a non-negative tab index. For example, MainRequest(2) sends
        // tab 2 with booking index -1, while a default request opens MainActivity with no extras.
        if (tabIndex > -1) {
            intent1.putExtra("extra_tab_index", tabIndex)
            intent1.putExtra("extra_tab_booking_index", tabBookingIndex)
        }
        AppContext.startActivity(intent1)
        request?.onResult(true)
        // Posted on RxBus on every call, whatever the tab.
        RxBus.getInstance().post(MsgEvent<Any>("action_booking_update"))
    }
}
