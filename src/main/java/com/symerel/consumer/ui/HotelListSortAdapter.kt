/*
 * Shows a list of sort option labels and highlights the one at selectedPosition with a visible
 * icon and a red text colour, while every other row hides the icon and uses a grey colour.
 */
package com.symerel.consumer.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.ResourceUtils
import com.symerel.search.R

class HotelListSortAdapter : BaseQuickAdapter<String, HotelListSortAdapter.ViewHold>(R.layout.view_hotel_list_sort_list_item_layout) {

    /**
     * Compared against each row's layout position, so the default of 0 highlights the first
     * option; assigning it does not redraw rows until they are bound again.
     */
    var selectedPosition = 0

    class ViewHold(itemView: View) : BaseViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.hotelListSortItemName)
        val iconView: ImageView = itemView.findViewById(R.id.hotelListSortItemIcon)
    }


    override fun convert(helper: ViewHold?, item: String?) {


        helper?.let {
            helper.nameView.text = item


            // Both branches set the icon and colour because recycled rows may still carry the
            // previous row's highlight.
            if (selectedPosition == helper.layoutPosition) {
                helper.iconView.visibility = View.VISIBLE
                helper.nameView.setTextColor(ResourceUtils.getColor(R.color.color_fa3c3c))

            } else {
                helper.iconView.visibility = View.GONE
                helper.nameView.setTextColor(ResourceUtils.getColor(R.color.color_4b5762))
            }
        }
    }

    companion object
}
