/*
 * Leaves the hour-room list for the main screen on click, routing the click through
 * AspectDoubleClick first. onClick packs itself, the view and a join point into an array, wraps it
 * in HourRoomListActivityInitView6AjcClosure1 and hands it to aroundClick. Running that closure
 * calls goBackToMain.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.route.MainRequest
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HourRoomListActivityInitView6(private val activity: HourRoomListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()

        val os = arrayOf<Any?>(this,view,joinPoint)
        val linkClosure = HourRoomListActivityInitView6AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)
    }

    companion object {
        /**
         * This is declared before the init block, so initStaticPart's value is not reset by this
         * initializer.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null
        init {initStaticPart()}
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HourRoomListActivityInitView6::class.java)
            clickStaticPart = factory.makeSJP("method-execution"
                    , factory.makeMethodSig("11", "onClick"
                            , "com.symerel.consumer.ui.HourRoomListActivity\$initView\$6"
                            , "android.view.View", "arg0", "", "void"), 0)
        }
        internal fun goBackToMain(`object`: HourRoomListActivityInitView6, view: View?, joinPoint: JoinPoint) {
            // The main request is posted before finish(). finish() only asks the activity to
            // close, so the tracking call after it still runs.
            MainRequest(0, 0).post()
            `object`.activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
