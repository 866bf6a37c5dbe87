/*
 * Binds each RateGroupByDate to a row of item_amount_detail. Each row gets a reformatted date
 * label in tvTitle and the amount with its count in tvInfo. Rows are read from mList, the list
 * handed to BaseKotlinAdapter, in position order.
 */
package com.symerel.consumer.booking.diglog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import cn.symerel.android.utils.CalendarUtil
import com.symerel.booking.R
import com.symerel.consumer.adapter.BaseKotlinAdapter
import com.symerel.consumer.api.model.hotel.RateGroupByDate

class AmountDetailAdapter(context: Context, list: List<RateGroupByDate>) : BaseKotlinAdapter<RateGroupByDate>(context, list) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_amount_detail
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val rateGroupByDate = mList[position]

        holder.itemView?.let {

            // Parses the stored date with the pattern yyyy-MM-dd and renders it with the month-day
            // pattern, using whatever result CalendarUtil returns.
            val date = CalendarUtil.convertDateFormat(rateGroupByDate.date, "yyyy-MM-dd", "MM月dd日")

            it.findViewById<TextView>(R.id.tvTitle).text = "${date}房费"
            // Shows the amount and the count side by side, not their product: an amount of 300
            // with a count of 2 displays as ¥300 × 2 followed by the unit suffix.
            it.findViewById<TextView>(R.id.tvInfo).text = "¥${rateGroupByDate.amount} × ${rateGroupByDate.count}间"
        }
    }
}
