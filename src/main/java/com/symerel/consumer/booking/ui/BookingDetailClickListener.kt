/*
 * Handles the booking-detail click on BookingCreateActivity. onClick builds an AspectJ join point
 * and hands ClickThrottle a closure carrying the listener, view and join point. When that closure
 * runs, onClickBody asks the activity's presenter to open booking detail and then reports the
 * click to Sensors analytics.
 */
package com.symerel.consumer.booking.ui

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ClickThrottle
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class BookingDetailClickListener(
    private val activity: BookingCreateActivity
) : View.OnClickListener {

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null

        /**
         * The static part is built once when the companion initialises, before any onClick can use
         * it.
         */
        init {
            initStaticParts()
        }

        private fun initStaticParts() {
            val factory = Factory(
                "BookingCreateActivity.kt",
                BookingDetailClickListener::class.java
            )
            onClickStaticPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11", "onClick",
                    "com.symerel.consumer.booking.ui.BookingCreateActivity\$bookingCreateResult\$1", "android.view.View",
                    "it", "", "void"
                ), 124
            )
        }

        fun onClickBody(
            listener: BookingDetailClickListener,
            view: View?,
            joinPoint: JoinPoint
        ) {
            // With no presenter nothing opens, but the click is still tracked.
            listener.activity.bookingCreatePresenterImpl?.openBookingDetail()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(
            onClickStaticPart,
            this, this, view
        )
        // The body never runs directly here; whether and when it runs is left to ClickThrottle.
        ClickThrottle.get().execute(
            BookingDetailClickClosure(
                arrayOf<Any?>(
                    this,
                    view,
                    joinPoint
                )
            ).linkClosureAndJoinPoint(69648)
        )
    }
}
