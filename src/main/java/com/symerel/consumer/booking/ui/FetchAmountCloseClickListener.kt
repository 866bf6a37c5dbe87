/*
 * Handles the close click of the fetch-amount view on BookingCreateActivity. onClick builds an
 * AspectJ join point and passes ClickThrottle a closure holding the listener, view and join point.
 * The closure's run calls onClickBody, which posts the refresh-hotel-info event, finishes the
 * activity and then tracks the click in Sensors analytics.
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

internal class FetchAmountCloseClickListener(
    private val activity: BookingCreateActivity
) : View.OnClickListener {

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null

        /**
         * Runs once when the companion initialises, so onClickStaticPart is set before onClick
         * reads it.
         */
        init {
            initStaticParts()
        }

        private fun initStaticParts() {
            val factory = Factory(
                "BookingCreateActivity.kt",
                FetchAmountCloseClickListener::class.java
            )
            onClickStaticPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11", "onClick",
                    "com.symerel.consumer.booking.ui.BookingCreateActivity\$initWidgetsEvent\$3", "android.view.View",
                    "it", "", "void"
                ), 106
            )
        }

        fun onClickBody(
            listener: FetchAmountCloseClickListener,
            view: View?,
            joinPoint: JoinPoint
        ) {
            // The refresh event is posted before finish is requested. It uses the same tag the
            // presenter posts when price calculation fails with error code 1507.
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
        // onClickBody runs only through the closure's run, under ClickThrottle's control.
        ClickThrottle.get().execute(
            FetchAmountCloseClickClosure(
                arrayOf<Any?>(
                    this,
                    view,
                    joinPoint
                )
            ).linkClosureAndJoinPoint(69648)
        )
    }
}
