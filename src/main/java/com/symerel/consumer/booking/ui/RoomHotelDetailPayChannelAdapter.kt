/*
 * Binds payment channel rows with the same single-pick flow as HotelDetailPayChannelAdapter, but
 * posts the hour_booking events. A tap on an unchecked row unchecks every item in mList and checks
 * the tapped one. It then stores the tapped item's channelCode in bookingData, refreshes all rows
 * and posts the channel event. The checkboxes only mirror the isChecked flags, so the data items
 * carry the selection.
 */
package com.symerel.consumer.booking.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.symerel.booking.R
import com.symerel.consumer.adapter.BaseKotlinAdapter
import com.symerel.consumer.api.model.hotel.PayItemVo
import com.symerel.consumer.booking.data.BookingData
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus

import kotlinx.android.synthetic.main.item_hotel_detail_pay_channel.view.*

class RoomHotelDetailPayChannelAdapter(context: Context, list: MutableList<PayItemVo>) :
        BaseKotlinAdapter<PayItemVo>(context, list) {

    // When null, taps still change the checked row and post events, but no code is stored.
    var bookingData: BookingData? = null

    // Ignores null and any code other than "wechat" or "alipay".
    fun sendPayChannelEvent(payChannelCode: String?) {
        payChannelCode?.let {
            when (it) {
                "wechat" -> RxBus.getInstance().post(MsgEvent<Any>("hour_booking_pay_wechat_event"))
                "alipay" -> RxBus.getInstance().post(MsgEvent<Any>("hour_booking_pay_alipay_event"))
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_hotel_detail_pay_channel

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val payItemVo = mList[position]
        holder.itemView?.run {
            // Only the final row, such as index 4 of 5, drops its divider.
            this.bottomLine.visibility = if (position == mList.size - 1) View.GONE else View.VISIBLE
            this.imvPayIcon.setImageDrawable(payItemVo.channelIcon)
            this.tvPayChannel.text = payItemVo.channelName
            this.checkPayChannel.isChecked = payItemVo.isChecked
            setOnClickListener {
                // A repeated tap on the checked row is ignored, so no duplicate event is posted.
                if (!payItemVo.isChecked) {
                    mList.forEach {
                        it.isChecked = false
                    }
                    payItemVo.isChecked = true
                    bookingData?.payChannelCode = payItemVo.channelCode
                    // A full refresh is needed because the previously checked row must lose its
                    // mark.
                    notifyDataSetChanged()
                    sendPayChannelEvent(payItemVo.channelCode)
                }
            }
        }
    }
}
