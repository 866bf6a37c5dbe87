/*
 * Routes the hour-room detail click through the double-click aspect instead of acting at once.
 * onClick builds a join point from the shared static part and passes a closure holding the
 * listener, the view and that join point to AspectDoubleClick.aroundClick. When the aspect
 * proceeds, the closure calls doClick, which delegates to HourRoomDetailActivity.handleClick and
 * then records the click with Sensors Data.
 */
package com.symerel.consumer.activity.hourroom

import android.view.View

import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HourRoomDetailClickListener(private val activity: HourRoomDetailActivity) : View.OnClickListener {
    companion object {

        /**
         * Created once in the companion init, before any onClick reads it.
         */
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", HourRoomDetailClickListener::class.java)
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.activity.hourroom.HourRoomDetailActivity\$onCreate\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        internal fun doClick(o: HourRoomDetailClickListener, view: View, joinPoint: JoinPoint) {
            HourRoomDetailActivity.handleClick(o.activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val pointCut = Factory.makeJP(clickJoinPoint, this, this, view)
        AspectDoubleClick.getInstance().aroundClick(HourRoomDetailClickClosure(arrayOf(this, view, pointCut)).linkClosureAndJoinPoint(69648))
    }
}
