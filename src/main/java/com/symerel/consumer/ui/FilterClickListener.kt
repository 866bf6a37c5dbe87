/*
 * Handles the filter button. A click goes through FilterClickAroundClosure and
 * AspectDoubleClick.aroundClick to handleFilterClick, which subscribes to
 * AbHotelListLocationFilterPOI.getFlag(false). An emitted Boolean reaches showNewResultTip through
 * ShowNewResultConsumer, and an error leads to showNewResultTip(false) through ErrorConsumer. The
 * subscription is handed to the activity with addDisposable rather than kept here.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.ab.repos.search.AbHotelListLocationFilterPOI
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class FilterClickListener(val activity: HotelListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // State order listener, view, join point must match the slots FilterClickAroundClosure
        // casts.
        AspectDoubleClick.getInstance().aroundClick(FilterClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", FilterClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$2", "android.view.View", "arg0", "", "void"), 0)
        }

        /**
         * JvmStatic also exposes this handler as a static method on FilterClickListener itself for
         * Java callers.
         */
        @JvmStatic
        fun handleFilterClick(filterClickListener: FilterClickListener, view: View?, joinPoint: JoinPoint?) {
            val activity = filterClickListener.activity
            // Each click makes a new subscription, and the flag result may arrive after the click
            // has already been tracked.
            activity.addDisposable(AbHotelListLocationFilterPOI.getFlag(false).subscribe(ShowNewResultConsumer(filterClickListener), ErrorConsumer(filterClickListener)))

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
