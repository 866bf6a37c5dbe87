/*
 * Binds each image string in list into the item's RoundedImageView through ImageLoaderManager and
 * attaches a HotelImageItemClick for that position. sourceList, totalList and selectedIndex are
 * read only by that click handler, which indexes sourceList with the same position.
 */
package com.symerel.consumer.activity

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import cn.symerel.android.core.image.ImageLoaderManager
import com.makeramen.roundedimageview.RoundedImageView
import com.symerel.consumer.adapter.BaseKotlinAdapter
import com.symerel.consumer.api.model.hotel.AllImage
import com.symerel.hotel.R

class HotelImageAdapter(context: Context, val selectedIndex: Int, val sourceList: List<String>, private val list: List<String>, val totalList: ArrayList<AllImage>) : BaseKotlinAdapter<String>(context, list) {

    override fun getItemLayoutId(): Int =
            R.layout.item_hotel_image

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView?.let {
            ImageLoaderManager.getInstance().loadImage(context, list[position], it.findViewById<RoundedImageView>(R.id.imvHotelImage))
            // A new listener on each bind keeps a recycled view tied to the position it was last
            // bound to.
            it.findViewById<RoundedImageView>(R.id.imvHotelImage).setOnClickListener(HotelImageItemClick(this, position))
        }
    }
}
