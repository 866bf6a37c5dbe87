/*
 * Handles the hotel list's back button. onClick does no work itself: it packs the listener, the
 * view and a new join point into a BackClickAroundClosure and passes that to
 * AspectDoubleClick.aroundClick. The closure's run calls handleBackClick, which posts
 * MainRequest(0, 0), finishes the owning activity and reports the click to the Sensors Data
 * tracker.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.route.MainRequest
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class BackClickListener(val activity: HotelListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The array order listener, view, join point must match the indices BackClickAroundClosure
        // casts, or run throws ClassCastException.
        AspectDoubleClick.getInstance().aroundClick(BackClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Assigned only by initStaticPart, which the companion init runs before any onClick can
         * read it.
         */
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", BackClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$8", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleBackClick(backClickListener: BackClickListener, view: View, joinPoint: JoinPoint) {
            MainRequest(0, 0).post()
            backClickListener.activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
