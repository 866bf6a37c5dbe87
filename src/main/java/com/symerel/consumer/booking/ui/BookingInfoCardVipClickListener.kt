/*
 * Posts hotel_detail_vip_info_bar on RxBus when the VIP bar is tapped; the bus subscribers decide
 * what happens next.
 */
package com.symerel.consumer.booking.ui

import android.view.View

import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus

object BookingInfoCardVipClickListener : View.OnClickListener {

    override fun onClick(arg0: View?) {
        RxBus.getInstance().post(MsgEvent<Any>("hotel_detail_vip_info_bar"))
    }
}
