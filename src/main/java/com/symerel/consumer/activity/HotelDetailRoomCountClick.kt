/*
 * Applies the roomCount given at construction: it persists the count, updates the RoomNightCard
 * text, posts an MsgEvent on RxBus, runs the optional action and dismisses commonDialog, then
 * reports the click. Like the other click listeners here, onClick routes this through
 * AspectDoubleClick.aroundClick by wrapping listener, view and a fresh JoinPoint in
 * HotelDetailRoomCountClickAjcClosure1.
 */
package com.symerel.consumer.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.view.RoomNightCard
import com.symerel.hotel.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.functions.Action
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * roomCount is fixed per listener instance; action may be null, in which case that step is
 * skipped.
 */
class HotelDetailRoomCountClick(private val activity: HotelDetailActivity, private val roomCount: Int, private val action: Action?) : View.OnClickListener {
    companion object {
        init {
            initJoinPoints()
        }
        @JvmStatic private lateinit var joinPointStaticPart: JoinPoint.StaticPart

        private fun initJoinPoints() {
            val factory = Factory("<Unknown>", HotelDetailRoomCountClick::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.activity.HotelDetailActivity\$showRoomInsufficientDialog\$2", "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic fun onViewClick(listener: HotelDetailRoomCountClick, v: View, joinPoint: JoinPoint) {
            PersistentManager.saveRoomCount(listener.roomCount)
            // Assumes R.id.roomNightCard is present in the activity's current layout.
            listener.activity.findViewById<RoomNightCard>(R.id.roomNightCard).updateRoomCountText(listener.roomCount)
            // Posted after the save and the card update, carrying the same count: a listener built
            // with 2 saves 2, shows 2 and posts 2.
            RxBus.getInstance().post(MsgEvent("hotel_room_count_insufficient", listener.roomCount))
            listener.action?.run()
            listener.activity.commonDialog?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
    // The click body runs through the double-click aspect via the closure
    @SensorsDataInstrumented override fun onClick(v: View) {
        var joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v)
        val aspectDoubleClick = AspectDoubleClick.getInstance()
        val os = arrayOf(this, v, joinPoint)
        aspectDoubleClick.aroundClick(HotelDetailRoomCountClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }

}
