/*
 * Returns the hotel list to its top. A click goes through ScrollToTopClickAroundClosure and
 * AspectDoubleClick.aroundClick to handleScrollToTopClick, which smoothly scrolls the activity's
 * hotelListView to position 0 and then reports the click to the Sensors Data tracker.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class ScrollToTopClickListener(val activity: HotelListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // State order listener, view, join point must match the slots
        // ScrollToTopClickAroundClosure casts.
        AspectDoubleClick.getInstance().aroundClick(ScrollToTopClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", ScrollToTopClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$9", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleScrollToTopClick(scrollToTopClickListener: ScrollToTopClickListener, view: View, joinPoint: JoinPoint) {
            // hotelListView must be set before the click, or !! throws NullPointerException.
            scrollToTopClickListener.activity.hotelListView!!.smoothScrollToPosition(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
