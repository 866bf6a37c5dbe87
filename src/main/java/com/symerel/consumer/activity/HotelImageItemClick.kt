/*
 * Opens HotelGalleryActivity for the tapped image and posts a ClickSmallImageEvent, then reports
 * the click. onClick routes this work through AspectDoubleClick.aroundClick by wrapping listener,
 * view and a new JoinPoint in HotelImageItemClickAjcClosure1, whose run calls onViewClick.
 */
package com.symerel.consumer.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotelimages.ClickSmallImageEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class HotelImageItemClick(private val adapter: HotelImageAdapter, private val position: Int) : View.OnClickListener {
    companion object {
        init {
            initJoinPoints()
        }

        @JvmStatic
        private lateinit var joinPointStaticPart: JoinPoint.StaticPart

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", HotelImageItemClick::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.activity.HotelImageAdapter\$onBindViewHolder\$\$inlined\$let\$lambda\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun onViewClick(listener: HotelImageItemClick, v: View, joinPoint: JoinPoint) {
            // The gallery gets sourceList at the clicked position, so position must be below the
            // size of sourceList.
            HotelGalleryActivity.open(listener.adapter.context, listener.adapter.sourceList[listener.position], listener.adapter.totalList)
            // The category comes from selectedIndex, not the clicked position: with position 3 and
            // selectedIndex 1, the gallery opens on sourceList[3] while the event carries
            // totalList[1].categoryName, or an empty name if that is null.
            ClickSmallImageEvent(listener.adapter.totalList[listener.adapter.selectedIndex].categoryName ?: "").post()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

        }
    }

    // The click body runs through the double-click aspect via the closure
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        var joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v)
        val aspectDoubleClick = AspectDoubleClick.getInstance()
        val os = arrayOf(this, v, joinPoint)
        aspectDoubleClick.aroundClick(HotelImageItemClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }
}
