/*
 * Routes a click through the double-click aspect before finishing the hotel location activity.
 * onClick packs the listener, the view and a fresh join point into a closure for
 * AspectDoubleClick.aroundClick. If the aspect proceeds, the closure calls doClick, which finishes
 * the activity and then records the click with Sensors Data.
 */
package com.symerel.consumer.activity

import android.view.View

import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HotelLocationBackClickListener(private val activity: HotelLocationActivity) : View.OnClickListener {

    companion object {

        /**
         * Shared by all instances and set once by the companion init, so it is ready before any
         * onClick reads it.
         */
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", HotelLocationBackClickListener::class.java)
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.activity.HotelLocationActivity\$onCreate\$2", "android.view.View", "arg0", "", "void"), 0)
        }

        internal fun doClick(o: HotelLocationBackClickListener, view: View, joinPoint: JoinPoint) {
            o.activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val pointCut = Factory.makeJP(clickJoinPoint, this, this, view)
        AspectDoubleClick.getInstance().aroundClick(HotelLocationBackClickClosure(arrayOf(this, view, pointCut)).linkClosureAndJoinPoint(69648))
    }
}
