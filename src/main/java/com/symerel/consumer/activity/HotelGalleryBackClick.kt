/*
 * Sends HotelGalleryActivity back through onBackPressed on click and reports the click to
 * SensorsDataAutoTrackHelper. onClick creates a JoinPoint from the companion's static part, wraps
 * listener, view and JoinPoint in HotelGalleryBackClickAjcClosure1 and hands that to
 * AspectDoubleClick.aroundClick; the back action happens only when the closure's run calls
 * onViewClick.
 */
package com.symerel.consumer.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class HotelGalleryBackClick(private val activity: HotelGalleryActivity) : View.OnClickListener {

    companion object {
        init {
            // Fills joinPointStaticPart once, when the companion loads, before any instance's
            // onClick can read it.
            initJoinPoints()
        }

        @JvmStatic
        private lateinit var joinPointStaticPart: JoinPoint.StaticPart

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", HotelGalleryBackClick::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.activity.HotelGalleryActivity\$onCreate\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun onViewClick(listener: HotelGalleryBackClick, v: View, joinPoint: JoinPoint) {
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
        // The state order listener, view, joinPoint is what the closure casts back by index.
        aspectDoubleClick.aroundClick(HotelGalleryBackClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }

}
