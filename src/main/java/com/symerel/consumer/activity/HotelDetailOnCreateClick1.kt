/*
 * Shows the activity's loading state on click and reports the click to SensorsDataAutoTrackHelper,
 * routing the body through AspectDoubleClick. Each onClick builds a JoinPoint from the static part
 * created once in the companion, packs listener, view and JoinPoint into
 * HotelDetailOnCreateClick1AjcClosure1, and passes that to aroundClick; onViewClick runs only when
 * the closure's run is called.
 */
package com.symerel.consumer.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class HotelDetailOnCreateClick1(private val activity: HotelDetailActivity) : View.OnClickListener {

    companion object {
        init {
            // Sets joinPointStaticPart when the companion loads; the lateinit has no initializer,
            // so the value stays.
            initJoinPoints()
        }

        @JvmStatic
        private lateinit var joinPointStaticPart: JoinPoint.StaticPart

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", HotelDetailOnCreateClick1::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.activity.HotelDetailActivity\$onCreate\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun onViewClick(listener: HotelDetailOnCreateClick1, v: View, joinPoint: JoinPoint) {
            listener.activity.showLoading()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // The click body runs through the double-click aspect via the closure
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        var joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v)
        val aspectDoubleClick = AspectDoubleClick.getInstance()
        val os = arrayOf(this, v, joinPoint)
        // Keep the array order, since the closure casts its state by index 0, 1, 2.
        aspectDoubleClick.aroundClick(HotelDetailOnCreateClick1AjcClosure1(os).linkClosureAndJoinPoint(69648))
    }

}
