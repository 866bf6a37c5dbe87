/*
 * Handles the home click on BookingCreateActivity. onClick wraps the listener, view and a new
 * AspectJ join point in a HomeClickClosure and gives it to ClickThrottle. When ClickThrottle runs
 * the closure, onClickBody opens the home activity through the presenter and tracks the click.
 */
package com.symerel.consumer.booking.ui

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ClickThrottle
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HomeClickListener(private val activity: BookingCreateActivity) : View.OnClickListener {
    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null

        /**
         * Builds the shared static part once, when the companion initialises.
         */
        init {
            initStaticParts()
        }

        private fun initStaticParts() {
            val factory = Factory("BookingCreateActivity.kt", HomeClickListener::class.java)
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.booking.ui.BookingCreateActivity\$initWidgetsEvent\$2", "android.view.View", "it", "", "void"), 101)
        }

        fun onClickBody(listener: HomeClickListener, view: View?, joinPoint: JoinPoint) {
            // A null presenter skips navigation; the Sensors click tracking still happens.
            listener.activity.bookingCreatePresenterImpl?.openHomeActivity()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, view)
        ClickThrottle.get().execute(HomeClickClosure(arrayOf<Any?>(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
    }
}
