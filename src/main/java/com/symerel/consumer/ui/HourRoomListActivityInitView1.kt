/*
 * Shows or hides the area filter panel on click, passing the click through AspectDoubleClick
 * first. onClick packs itself, the view and a join point into a three-slot array, wraps it in
 * HourRoomListActivityInitView1AjcClosure1 and hands it to aroundClick. When that closure runs, it
 * calls toggleAreaFilter. The companion builds the static join point part once, on first use of
 * the class.
 */
package com.symerel.consumer.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListAreaEvent
import com.symerel.consumer.view.AreaFilterViewNew
import com.symerel.search.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HourRoomListActivityInitView1(private val activity: HourRoomListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()

        // The slots go 0 this, 1 view, 2 join point, and the closure's run casts them in this same
        // order.
        val os = arrayOf<Any?>(this,view,joinPoint)
        val linkClosure = HourRoomListActivityInitView1AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)
    }

    companion object {
        /**
         * This stays above the init block, because companion members initialize in declaration
         * order and a later null initializer would overwrite the built value.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null
        init {initStaticPart()}
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HourRoomListActivityInitView1::class.java)
            clickStaticPart = factory.makeSJP("method-execution"
                    , factory.makeMethodSig("11", "onClick"
                            , "com.symerel.consumer.ui.HourRoomListActivity\$initView\$1"
                            , "android.view.View", "arg0", "", "void"), 0)
        }
        internal fun toggleAreaFilter(`object`: HourRoomListActivityInitView1, view: View?, joinPoint: JoinPoint) {
            val afvn = `object`.activity.findViewById<AreaFilterViewNew>(R.id.areaFilterViewNew)
            // Only GONE counts as closed, so a panel that is INVISIBLE takes the dismiss branch,
            // and the area click event is posted only when the panel opens.
            if(afvn.visibility == View.GONE){
                ClickHotelListAreaEvent().post()
                `object`.activity.findViewById<AreaFilterViewNew>(R.id.areaFilterViewNew).show()
            }else{`object`.activity.findViewById<AreaFilterViewNew>(R.id.areaFilterViewNew).dismiss(false)
            }
            // Tracking runs on both branches, after the panel change.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
