/*
 * Dismisses the activity's commonDialog on click and reports the click to
 * SensorsDataAutoTrackHelper, with the body routed through AspectDoubleClick. onClick wraps this
 * listener, the view and a new JoinPoint in HotelDetailDismissClickAjcClosure1 and hands that to
 * aroundClick; onViewClick runs only when the closure's run is called.
 */
package com.symerel.consumer.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class HotelDetailDismissClick(private val activity: HotelDetailActivity) : View.OnClickListener {

    companion object {
        init {
            // The lateinit below has no initializer, so this assignment is not overwritten and is
            // in place before any onClick reads it.
            initJoinPoints()
        }

        @JvmStatic
        private lateinit var joinPointStaticPart: JoinPoint.StaticPart

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", HotelDetailDismissClick::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.activity.HotelDetailActivity\$showRoomInsufficientDialog\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun onViewClick(listener: HotelDetailDismissClick, v: View, joinPoint: JoinPoint) {
            // When commonDialog is null nothing is dismissed, yet the click is still reported.
            listener.activity.commonDialog?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // The click body runs through the double-click aspect via the closure
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        var joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v)
        val aspectDoubleClick = AspectDoubleClick.getInstance()
        val os = arrayOf(this, v, joinPoint)
        // The array order listener, view, joinPoint must match the positional casts in the
        // closure's run.
        aspectDoubleClick.aroundClick(HotelDetailDismissClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }

}
