/*
 * Binds each RecommendHotel in the list to a row of the similar-hotel layout, filling the distance
 * text, the first sized image, the name, the current and struck-through original price, and an
 * optional type label. The list is the same mutable list that SimilarHotelCard refills, so each
 * bind reads whatever the card last copied in. Every bind attaches a new SimilarHotelClickListener
 * that carries the hotel and its position.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.symerel.android.core.image.ImageLoaderManager

import com.makeramen.roundedimageview.RoundedImageView
import com.symerel.consumer.adapter.BaseKotlinAdapter
import com.symerel.consumer.api.model.hotel.RecommendHotel
import com.symerel.consumer.utils.ImageUrlUtils
import com.symerel.consumer.utils.Utils
import com.symerel.hotel.R

class SimilarHotelAdapter(context: Context, private val hotels: List<RecommendHotel>) : BaseKotlinAdapter<RecommendHotel>(context, hotels) {

	override fun getItemLayoutId() = R.layout.item_similar_hotel

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		hotels[position].let {
			if (holder.itemView != null) {
				// Distance is in kilometres: values of 1 or more print as kilometres unchanged,
				// and smaller values are shown in metres, so 0.35 becomes 350 metres and a missing
				// distance becomes 0 metres.
				if ((it?.distance ?: 0.0) >= 1) {
					holder.itemView!!.findViewById<TextView>(R.id.tvDistance).setText("距酒店直线${it?.distance ?: 0}公里")
				} else {
					// toInt truncates, so a distance of 0.3456 shows as 345 metres.
					holder.itemView!!.findViewById<TextView>(R.id.tvDistance).setText("距酒店直线${((it?.distance ?: 0.0) * 1000).toInt()}米")
				}

				// Only the first URL returned for the "small" size is loaded; when none comes
				// back, the image view is left unchanged.
				val listImages = ImageUrlUtils.getSizedUrls(listOf(it.bestImage), "small")

				if (listImages != null && listImages.isNotEmpty()) {
					ImageLoaderManager.getInstance().loadImage(context, listImages[0], holder.itemView!!.findViewById<RoundedImageView>(R.id.imvHotel))
				}

				holder.itemView!!.findViewById<TextView>(R.id.tvHotelName).setText(it.name ?: "")

				// A missing price shows as ¥0.
				holder.itemView!!.findViewById<TextView>(R.id.tvPriceRed).setText("¥${it.minCharge ?: 0}")
				holder.itemView!!.findViewById<TextView>(R.id.tvPriceBlack).setText("¥${it.originalCharge ?: 0}")
				Utils.setStrikeThrough(holder.itemView!!.findViewById<TextView>(R.id.tvPriceBlack))
				// A null or empty type name hides the label. VISIBLE is set explicitly in the
				// other branch because a reused row may still be GONE from an earlier hotel.
				if (TextUtils.isEmpty(it.hotelTypeName)) {
					holder.itemView!!.findViewById<TextView>(R.id.imvHotelType).visibility = android.view.View.GONE
				} else {
					holder.itemView!!.findViewById<TextView>(R.id.imvHotelType).visibility = android.view.View.VISIBLE
					holder.itemView!!.findViewById<TextView>(R.id.imvHotelType).text = it.hotelTypeName
				}

				// The listener is replaced on every bind so the captured hotel and position match
				// the row's current item.
				holder.itemView!!.setOnClickListener(SimilarHotelClickListener(this, it, position))
			}
		}
	}
}
