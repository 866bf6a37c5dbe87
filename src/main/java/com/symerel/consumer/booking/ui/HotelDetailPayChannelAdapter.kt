/*
 * Binds payment channel rows and lets a tap pick one channel. A tap on an unchecked row clears
 * isChecked on every item and checks the tapped one. It then copies the tapped item's channelCode
 * into bookingData, redraws all rows and posts a bus event that names the channel. Rows are drawn
 * from the isChecked flags in mList, so the choice is held in the data items, not in the views.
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

class HotelDetailPayChannelAdapter(context: Context, list: MutableList<PayItemVo>) :
        BaseKotlinAdapter<PayItemVo>(context, list) {

    // May be null, in which case a tap still moves the check and posts the event but records no
    // code.
    var bookingData: BookingData? = null

    // Only "wechat" and "alipay" post an event, and null or any other code posts nothing.
    fun sendPayChannelEvent(payChannelCode: String?) {
        payChannelCode?.let {
            when (it) {
                "wechat" -> RxBus.getInstance().post(MsgEvent<Any>("booking_pay_wechat_event"))
                "alipay" -> RxBus.getInstance().post(MsgEvent<Any>("booking_pay_alipay_event"))
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_hotel_detail_pay_channel
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val payItemVo = mList[position]
        holder.itemView?.run {
            // Hides the divider under the last row only, such as position 2 in a 3-item list.
            this.bottomLine.visibility =
                    if (position == mList.size - 1) View.GONE else View.VISIBLE
            this.imvPayIcon.setImageDrawable(payItemVo.channelIcon)
            this.tvPayChannel.setText(payItemVo.channelName)
            this.checkPayChannel.isChecked = payItemVo.isChecked
            setOnClickListener {
                // A tap on the row that is already checked does nothing, so no repeat event is
                // posted.
                if (!payItemVo.isChecked) {
                    mList.forEach{
                        it.isChecked = false
                    }
                    payItemVo.isChecked = true
                    bookingData?.payChannelCode = payItemVo.channelCode
                    // Every row is redrawn because clearing the flags changed rows other than this
                    // one.
                    notifyDataSetChanged()
                    sendPayChannelEvent(payItemVo.channelCode)
                }
            }
        }
    }
}
