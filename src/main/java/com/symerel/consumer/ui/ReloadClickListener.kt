/*
 * Reloads the hotel list on demand. A click goes through ReloadClickAroundClosure and
 * AspectDoubleClick.aroundClick to handleReloadClick, which calls refreshHotelList(true) on the
 * activity and then reports the click to the Sensors Data tracker.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class ReloadClickListener(val activity: HotelListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // State order listener, view, join point must match the slots ReloadClickAroundClosure
        // casts.
        AspectDoubleClick.getInstance().aroundClick(ReloadClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", ReloadClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$11", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleReloadClick(reloadClickListener: ReloadClickListener, view: View, joinPoint: JoinPoint) {
            // Passes true, the same argument CalendarObserver uses after a date change.
            reloadClickListener.activity.refreshHotelList(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
