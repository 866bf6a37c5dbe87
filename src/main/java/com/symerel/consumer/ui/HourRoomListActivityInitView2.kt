/*
 * Opens or closes the sort selection view on click, routing the click through AspectDoubleClick
 * first. onClick packs itself, the view and a join point into an array, wraps it in
 * HourRoomListActivityInitView2AjcClosure1 and hands it to aroundClick. Running that closure calls
 * showSortFilter. The companion prepares the static join point part once, and every onClick reads
 * it.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.view.SortFilterView
import com.symerel.search.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HourRoomListActivityInitView2(private val activity: HourRoomListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()

        // The slots go 0 this, 1 view, 2 join point, matching the casts in the closure's run.
        val os = arrayOf<Any?>(this,view,joinPoint)
        val linkClosure = HourRoomListActivityInitView2AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)
    }

    companion object {
        /**
         * This sits above the init block, because declaration order means a later null initializer
         * would undo initStaticPart.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null
        init {initStaticPart()}
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HourRoomListActivityInitView2::class.java)
            clickStaticPart = factory.makeSJP("method-execution"
                    , factory.makeMethodSig("11", "onClick"
                            , "com.symerel.consumer.ui.HourRoomListActivity\$initView\$2"
                            , "android.view.View", "arg0", "", "void"), 0)
        }
        internal fun showSortFilter(`object`: HourRoomListActivityInitView2, view: View?, joinPoint: JoinPoint) {
            // This calls toggle, so the same click opens the sort view when closed and closes it
            // when open.
            `object`.activity.findViewById<SortFilterView>(R.id.sortSelectView).toggle()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
