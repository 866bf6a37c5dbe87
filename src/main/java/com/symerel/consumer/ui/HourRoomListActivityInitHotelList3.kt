/*
 * Handles a tap on an item of the hour-room hotel list, passing the tap through
 * AspectDoubleOnItemClick before any work happens. onItemClick packs itself, the adapter, the
 * view, the boxed position and a join point into an array. It wraps that array in
 * HourRoomListActivityInitHotelList3AjcClosure1 and hands it to aroundClick, so
 * handleHotelItemClick runs only if that closure is run. The companion builds the static join
 * point part once, when the class is first used, and every tap reuses it.
 */
package com.symerel.consumer.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.consumer.booking.route.hotel.HourRoomDetailRequest
import com.symerel.consumer.click.AspectDoubleOnItemClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListItemEvent
import com.symerel.consumer.modules.coupons.entity.HotelEntity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

internal class HourRoomListActivityInitHotelList3(private val activity: HourRoomListActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, arrayOf<Any?>(adapter, view, Conversions.intObject(position)))
        val click = AspectDoubleOnItemClick.getInstance()

        // Slot order is the contract with the closure's run: 0 this, 1 adapter, 2 view, 3 boxed
        // position, 4 join point.
        val os = arrayOf<Any?>(this, adapter, view, Conversions.intObject(position), joinPoint)
        val linkClosure = HourRoomListActivityInitHotelList3AjcClosure1(os).linkClosureAndJoinPoint(69648)
        click.aroundClick(linkClosure)

    }

    companion object {
        /**
         * This must stay above the init block, because companion members initialize in declaration
         * order and moving it below would reset the built value to null.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null
        init {initStaticPart()}
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", HourRoomListActivityInitHotelList3::class.java)
            clickStaticPart = factory.makeSJP("method-execution"
                    , factory.makeMethodSig("11", "onItemClick"
                            , "com.symerel.consumer.ui.HourRoomListActivity\$initHotelList\$3"
                            , "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int"
                            , "arg0:arg1:arg2", "", "void"), 0)
        }
        internal fun handleHotelItemClick(`object`: HourRoomListActivityInitHotelList3,
                                                               adapter: BaseQuickAdapter<*, *>?,
                                                               view: View?,
                                                               position: Int,
                                                               joinPoint: JoinPoint) {
            // A null list counts as size 0, so the tap does nothing; with 3 hotels, position 2
            // passes and position 3 is skipped.
            if ((HourRoomListActivity.getHotelList(`object`.activity)?.size ?: 0)  > position) {
                val hotel = HourRoomListActivity.getHotelList(`object`.activity)!![position]
                // A null entry still sends a detail request, with id 0 and a null name.
                val hotelEntity = HotelEntity(hotel?.id ?: 0, hotel?.name)
                HourRoomDetailRequest(hotelEntity).post()

                if (hotel != null) {
                    // The reported rank is 1-based, so position 0 is sent as 1, and unlike the
                    // detail request this event needs a non-null hotel.
                    ClickHotelListItemEvent(position + 1, hotel.id.toString(), hotel.name, false, "").post()
                }
            }
        }
    }
}
