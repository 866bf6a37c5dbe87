/*
 * Shows a list of AmenityBean names in one of two row layouts. setShowFacilities switches the
 * layout for every row at once by rebinding the whole list. In the default mode each row shows an
 * icon chosen from the item's code. In facilities mode the first row gets 12dp of left padding and
 * the other rows get none.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.symerel.consumer.adapter.BaseKotlinAdapter
import com.symerel.consumer.api.model.hotel.AmenityBean
import com.symerel.consumer.utils.ScreenUtils
import com.symerel.hotel.R
import kotlinx.android.synthetic.main.item_amenity.view.*

class AmenityListAdapter(context: Context, list: List<AmenityBean>)
    : BaseKotlinAdapter<AmenityBean>(context, list) {

    private var showFacilities = false

    // Calling with no argument returns to the icon layout.
    fun setShowFacilities(value: Boolean = false) {
        showFacilities = value
        notifyDataSetChanged()
    }

    override fun getItemLayoutId(): Int = R.layout.item_amenity

    // The if expression yields the TextView of the shown layout, so the name is set once for
    // either mode.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mList[position]
        holder.itemView?.run {
            if (!showFacilities) {
                hotelDetailInfoContrastLayout.visibility = View.VISIBLE
                hotelDetailInfoFacilitiesLayout.visibility = View.GONE
                iconAmenity.setAmenityIcon(data.code)
                tvAmenity
            } else {
                hotelDetailInfoContrastLayout.visibility = View.GONE
                hotelDetailInfoFacilitiesLayout.visibility = View.VISIBLE
                hotelDetailInfoFacilitiesLayout.setPadding(
                        ScreenUtils.dpToPx(this@AmenityListAdapter.context, if (position == 0) 12f else 0f), 0, 0, 0)
                hotelDetailInfoFacilities
            }.text = data.name
        }
    }

}
