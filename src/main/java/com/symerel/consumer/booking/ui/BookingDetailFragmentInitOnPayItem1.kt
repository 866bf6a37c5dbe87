/*
 * Handles a tap on one payment option and keeps that option's position from construction. Each
 * click goes through AspectDoubleClick.aroundClick as a join point plus closure. When the closure
 * runs, onClick_aroundBody0 passes the position to the fragment's presenter and then reports the
 * click to Sensors Data.
 */
package com.symerel.consumer.booking.ui

import android.view.View

import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 支付项点击事件
 */
internal class BookingDetailFragmentInitOnPayItem1(
    private val fragment: BookingDetailFragment,
    private val position: Int
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The state order, listener then view then join point, must match the casts in the
        // closure's run.
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        val click = AspectDoubleClick.getInstance()
        val closureState = arrayOf<Any?>(this, view, point)
        click.aroundClick(
            BookingDetailFragmentInitOnPayItem1AjcClosure1(closureState).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        private val onClickJoinPoint: JoinPoint.StaticPart
        init {
            val factory =
                Factory("<Unknown>", BookingDetailFragmentInitOnPayItem1::class.java)
            onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "onClick",
                    "com.symerel.consumer.booking.ui.BookingDetailFragment\$initOnPayItem\$1",
                    "android.view.View",
                    "arg0",
                    "",
                    "void"
                ),
                0
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(listener: BookingDetailFragmentInitOnPayItem1, view: View?, point: JoinPoint?) {
            // If the fragment has no presenter, nothing is selected, but the click is still
            // tracked.
            listener.fragment.presenter?.onSelectorClickPositionListener(listener.position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
