/*
 * Reports a finished hotel booking to TalkingData, first as a placed order and then as a
 * successful payment, and logs the values it sent.
 */
package com.symerel.consumer.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.home.route.HomeBookingDoneRequest
import com.tendcloud.appcpa.TalkingDataAppCpa
import com.tendcloud.tenddata.Order
import com.tendcloud.tenddata.TCAgent
import oyo.consumer.com.baselibrary.util.LoggerUtil

/**
 * getUrl returns null, so this handler has no URL of its own.
 */
class HomeBookingDoneHandler : RouteHandler<String> {
    override fun getUrl(): String? = null

    override fun post(request: RouteRequest<String>?) {
        // A direct cast works when the caller passed a HomeBookingDoneRequest itself. Otherwise
        // the cast throws, and the payload is parsed with getData; a null request ends up null
        // here, and nothing is reported.
        val doneRequest = try {
            request as HomeBookingDoneRequest
        } catch (ex: Exception) {
            request?.getData(HomeBookingDoneRequest::class.java)
        }
        doneRequest?.let { req ->
            val distinctId = AppContext.guid
            // Money values are scaled by 100 and truncated to Int before being sent with currency
            // CNY, e.g. totalMoney 199.5 becomes 19950.
            val order = Order.createOrder(req.orderId, (req.totalMoney * 100).toInt(), "CNY")
            order.addItem(req.hotelId.toString(), req.category, req.hotelName, (req.unitPrice * 100).toInt(), req.days)
            TCAgent.onPlaceOrder(AppContext.guid, order)
            // The payment event reuses the order id and amount from the order above, so both
            // events describe the same booking.
            TalkingDataAppCpa.onOrderPaySucc(distinctId, req.orderId, (req.totalMoney * 100).toInt(), "CNY", req.hotelName)
            LoggerUtil.log("talkingdata distinctId = " + distinctId + ", " +
                    "orderId = " + req + ".orderId, " +
                    "hotelId = " + req + ".hotelId, " +
                    "hotelName = " + req + ".hotelName")
            LoggerUtil.log("talkingdata totalMoney = " + req + ".totalMoney, " +
                    "category = " + req + ".category, " +
                    "unitPrice = " + req + ".unitPrice, " +
                    "days = " + req + ".days")
        }
    }
}
