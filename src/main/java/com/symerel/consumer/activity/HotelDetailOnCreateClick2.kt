/*
 * Sets the activity's booking state to false on click and reports the click to
 * SensorsDataAutoTrackHelper. onClick does not do this directly: it builds a JoinPoint from the
 * companion's static part, stores listener, view and JoinPoint in
 * HotelDetailOnCreateClick2AjcClosure1 and gives that to AspectDoubleClick.aroundClick, so
 * onViewClick runs only if the closure's run is called.
 */
package com.symerel.consumer.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class HotelDetailOnCreateClick2(private val activity: HotelDetailActivity) : View.OnClickListener {

    companion object {
        init {
            initJoinPoints()
        }

        @JvmStatic
        private lateinit var joinPointStaticPart: JoinPoint.StaticPart

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", HotelDetailOnCreateClick2::class.java)
            // Signature for a void onClick(View) method execution; every JoinPoint made in onClick
            // reports it.
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.activity.HotelDetailActivity\$onCreate\$2", "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun onViewClick(listener: HotelDetailOnCreateClick2, v: View, joinPoint: JoinPoint) {
            listener.activity.setBookingState(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // The click body runs through the double-click aspect via the closure
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        var joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v)
        val aspectDoubleClick = AspectDoubleClick.getInstance()
        val os = arrayOf(this, v, joinPoint)
        // The index order in os must match the casts in the closure's run.
        aspectDoubleClick.aroundClick(HotelDetailOnCreateClick2AjcClosure1(os).linkClosureAndJoinPoint(69648))

    }


}
