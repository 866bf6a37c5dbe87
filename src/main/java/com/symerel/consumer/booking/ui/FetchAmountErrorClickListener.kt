/*
 * Handles the fetch-amount error click on BookingCreateActivity. onClick builds an AspectJ join
 * point and hands ClickThrottle a closure with the listener, view and join point. When run,
 * onClickBody posts the refresh-hotel-info event, finishes the activity and tracks the click,
 * doing the same as the close listener.
 */
package com.symerel.consumer.booking.ui

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.BusEvent
import unnamed.ClickThrottle
import unnamed.EventBus
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class FetchAmountErrorClickListener(
    private val activity: BookingCreateActivity
) : View.OnClickListener {

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null

        /**
         * Runs once when the companion initialises, so onClickStaticPart is ready before the first
         * onClick.
         */
        init {
            initStaticParts()
        }

        private fun initStaticParts() {
            val factory = Factory(
                "BookingCreateActivity.kt",
                FetchAmountErrorClickListener::class.java
            )
            onClickStaticPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11", "onClick",
                    "com.symerel.consumer.booking.ui.BookingCreateActivity\$bookingCreateResult\$2", "android.view.View",
                    "it", "", "void"
                ), 139
            )
        }

        fun onClickBody(
            listener: FetchAmountErrorClickListener,
            view: View?,
            joinPoint: JoinPoint
        ) {
            // The refresh event goes out before finish is requested, under the same tag the
            // presenter posts for error code 1507.
            EventBus.get().post(BusEvent("booking_fill_in_fetch_amount_refresh_hotel_info"))
            listener.activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(
            onClickStaticPart,
            this, this, view
        )
        // The body runs only when ClickThrottle runs the closure, never directly from onClick.
        ClickThrottle.get().execute(
            FetchAmountErrorClickClosure(
                arrayOf<Any?>(
                    this,
                    view,
                    joinPoint
                )
            ).linkClosureAndJoinPoint(69648)
        )
    }
}
