/*
 * Scrolls the hour-room list back to its first item on click, passing the click through
 * AspectDoubleClick first. onClick packs itself, the view and a join point into an array, wraps it
 * in HourRoomListActivityInitView7AjcClosure1 and hands it to aroundClick. Running that closure
 * calls scrollListToTop.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.search.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HourRoomListActivityInitView7(private val activity: HourRoomListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()

        // The slots go 0 this, 1 view, 2 join point, which is the order the closure casts.
        val os = arrayOf<Any?>(this,view,joinPoint)
        val linkClosure = HourRoomListActivityInitView7AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)
    }

    companion object {
        /**
         * This stays above the init block, because declaration order would otherwise let the null
         * initializer erase the built value.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null
        init {initStaticPart()}
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HourRoomListActivityInitView7::class.java)
            clickStaticPart = factory.makeSJP("method-execution"
                    , factory.makeMethodSig("11", "onClick"
                            , "com.symerel.consumer.ui.HourRoomListActivity\$initView\$7"
                            , "android.view.View", "arg0", "", "void"), 0)
        }
        internal fun scrollListToTop(`object`: HourRoomListActivityInitView7, view: View?, joinPoint: JoinPoint) {
            // The list is looked up by id on every click rather than held in a field.
            `object`.activity.findViewById<HourRoomListView>(R.id.rcyHourList).smoothScrollToPosition(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
