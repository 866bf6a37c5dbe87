/*
 * Binds each per-date rate entry of an order detail to one list row, showing the entry's date and
 * a line with its price and count.
 */
package com.symerel.consumer.booking.ui

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.booking.R
import com.symerel.consumer.api.model.booking.OrderDetailModule

class BookingDetailAmountInfoAdapter: BaseQuickAdapter<OrderDetailModule.RateGroupByDateListBean, BookingDetailAmountInfoAdapter.ViewHold>(R.layout.view_booking_detail_amount_info_widgets_layout) {

    /**
     * A null holder skips binding entirely. Views are looked up on every bind rather than kept in
     * the holder. For example, amount 199 and count 2 render as ¥199 x 2间.
     */
    override fun convert(hold: ViewHold?, bean: OrderDetailModule.RateGroupByDateListBean?) {
        hold?.itemView?.let {
            val itemView = it
            val tvTitle = itemView.findViewById<TextView>(R.id.bookingDetailAmountInfoTimer)
            tvTitle.text = bean?.date

            val tvAmount = itemView.findViewById<TextView>(R.id.bookingDetailAmountInfoDetail)
            tvAmount.text = String.format("¥%s x %s间", bean?.amount, bean?.count)
        }
    }

    class ViewHold(itemView: View) : BaseViewHolder(itemView)
}
