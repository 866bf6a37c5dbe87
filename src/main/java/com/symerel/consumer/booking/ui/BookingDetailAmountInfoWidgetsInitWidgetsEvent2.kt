/*
 * Handles taps on the amount dialog's close button. onClick wraps the tap in an AspectJ join point
 * and a closure and hands them to AspectDoubleClick.aroundClick. When the closure runs,
 * onClick_aroundBody0 dismisses the dialog and reports the click to Sensors Data tracking. The
 * static join-point part is built once, when the companion initialises, and is shared by every
 * click.
 */
package com.symerel.consumer.booking.ui

import android.view.View

import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 关闭按钮点击事件
 */
internal class BookingDetailAmountInfoWidgetsInitWidgetsEvent2(
    private val widgets: BookingDetailAmountInfoWidgets
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The join point records this listener as both this and target, with the clicked view as
        // its one argument. The state array keeps the order listener, view, join point, and the
        // closure's run depends on that order.
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        val click = AspectDoubleClick.getInstance()
        val closureState = arrayOf<Any?>(this, view, point)
        click.aroundClick(
            BookingDetailAmountInfoWidgetsInitWidgetsEvent2AjcClosure1(closureState).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        private val onClickJoinPoint: JoinPoint.StaticPart
        init {
            val factory =
                Factory("<Unknown>", BookingDetailAmountInfoWidgetsInitWidgetsEvent2::class.java)
            onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "onClick",
                    "com.symerel.consumer.booking.ui.BookingDetailAmountInfoWidgets\$initWidgetsEvent\$2",
                    "android.view.View",
                    "arg0",
                    "",
                    "void"
                ),
                0
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(listener: BookingDetailAmountInfoWidgetsInitWidgetsEvent2, view: View?, point: JoinPoint?) {
            // Runs only if aroundClick invokes the closure, so a click that is held back neither
            // dismisses the dialog nor gets tracked.
            listener.widgets.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
