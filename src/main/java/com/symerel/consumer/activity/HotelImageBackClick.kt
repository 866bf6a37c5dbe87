/*
 * Sends HotelImageActivity back through onBackPressed on click and reports the click to
 * SensorsDataAutoTrackHelper. Each onClick makes a JoinPoint from the companion's shared static
 * part, puts listener, view and JoinPoint into HotelImageBackClickAjcClosure1 and passes that to
 * AspectDoubleClick.aroundClick; onViewClick runs only when the closure's run is called.
 */
package com.symerel.consumer.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class HotelImageBackClick(private val activity: HotelImageActivity) : View.OnClickListener {

    companion object {
        init {
            // Runs on companion load, so joinPointStaticPart is assigned before any onClick uses
            // it.
            initJoinPoints()
        }

        @JvmStatic
        private lateinit var joinPointStaticPart: JoinPoint.StaticPart

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", HotelImageBackClick::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.activity.HotelImageActivity\$onCreate\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun onViewClick(listener: HotelImageBackClick, v: View, joinPoint: JoinPoint) {
            listener.activity.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

        }
    }

    // The click body runs through the double-click aspect via the closure
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        var joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v)
        val aspectDoubleClick = AspectDoubleClick.getInstance()
        val os = arrayOf(this, v, joinPoint)
        // The closure reads this array by index, so listener, view, joinPoint must stay in this
        // order.
        aspectDoubleClick.aroundClick(HotelImageBackClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }
}
