/*
 * Runs clicks on the fragment's city header through the AspectDoubleClick around-advice before
 * acting on them. onClick builds a JoinPoint from the static part prepared once in the companion,
 * packs the listener, view and join point into a ClickAdviceClosure, and passes it to the aspect.
 * When the closure runs, onClickAdvice asks the fragment to open the city list and reports the
 * click to SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.search

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CityHeaderClickListener(private val fragment:PoiListFragment): View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(arg0: View?) {
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0)
        // The double-click aspect decides whether the click goes on to onClickAdvice
        AspectDoubleClick.getInstance().aroundClick(ClickAdviceClosure(arrayOf(this, arg0, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Set by the companion's init, so it is filled in before any onClick passes it to makeJP.
         */
        private var onClickStaticPart: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", CityHeaderClickListener::class.java)
            // The signature names the fragment's anonymous listener class and onClick(View), and
            // the join point describes that method.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.search.PoiListFragment\$initCityHeaderView\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        internal fun onClickAdvice(listener: CityHeaderClickListener, arg0: View?, joinPoint: JoinPoint) {
            listener.fragment.onCityClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
        }
    }
}
