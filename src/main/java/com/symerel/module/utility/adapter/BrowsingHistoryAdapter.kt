/*
 * Binds one browsing-history entry to a recycled list row through BaseQuickAdapter's convert
 * callback. It loads the hotel picture, fills the city and name, then shows or hides the type
 * label, the rating block and the price or full-house area according to the entry's fields. Each
 * branch sets the visibility of both views it toggles, so a reused row does not keep the previous
 * item's layout. Nothing is stored between calls apart from the adapter's own context.
 */
package com.symerel.module.utility.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.symerel.android.core.image.DisplayImageOptions
import cn.symerel.android.core.image.ImageLoaderManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lormevan.hotel.loginmodule.R
import com.symerel.consumer.api.model.utility.LookHistoryResp
import com.symerel.consumer.utils.ImageUrlUtils
import com.symerel.consumer.utils.Utils

class BrowsingHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<LookHistoryResp, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder?, data: LookHistoryResp?) {
        // If the holder, its view or the data is null, the row is left exactly as it was last
        // bound.
        if (holder != null && holder.itemView != null && data != null) {
            val hotelPic = ImageUrlUtils.getSizedUrl(data.hotelPic, "medium")

            val options = DisplayImageOptions.Builder()
                    .placeholder(R.drawable.hotel_list_default_icon)
                    .error(R.drawable.hotel_list_default_icon)
                    .build()
            // The same default drawable serves as the placeholder while loading and as the image
            // on failure, and mContext is the adapter's context.
            ImageLoaderManager.getInstance().displayImage(mContext, hotelPic, holder.itemView.findViewById<ImageView>(R.id.hotelListItemImage), options)

            holder.itemView.findViewById<TextView>(R.id.hotelListItemDistance).text = data.city
            holder.itemView.findViewById<TextView>(R.id.hotelListItemHotelName).text = data.hotelName

            // TextUtils.isEmpty treats null and "" alike, so either one hides the type label.
            if (TextUtils.isEmpty(data.typeName)) {
                holder.itemView.findViewById<TextView>(R.id.tv_hotel_type).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_hotel_type).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_hotel_type).text = data.typeName
            }
            // The rating is shown only with at least 5 ratings and a score not below 3.5
            if (data.rateCount != null && data.rateCount!! >= 5 && data.rateValue != null && !(data.rateValue!! < 3.5)) {
                // The bounds are inclusive: rateCount 5 with rateValue 3.5 passes, because !(3.5 <
                // 3.5) is true, while rateCount 4 falls through to the default text.
                holder.itemView.findViewById<TextView>(R.id.tvRatingDefault).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.layoutRating).visibility = View.VISIBLE
                // With rateValue 4.6, rateCount 12 and commentDesc "好", the two lines read "4.6分"
                // and " 好 | 12条评价"; with an empty commentDesc the second line is " | 12条评价".
                if (TextUtils.isEmpty(data.commentDesc)) {
                    holder.itemView.findViewById<TextView>(R.id.hotelListItemHotelCommitValue).text = data.rateValue.toString() + "分"
                    holder.itemView.findViewById<TextView>(R.id.hotelListItemHotelCommitValue2).text = " | " + data.rateCount + "条评价"
                } else {
                    holder.itemView.findViewById<TextView>(R.id.hotelListItemHotelCommitValue).text = data.rateValue.toString() + "分"
                    holder.itemView.findViewById<TextView>(R.id.hotelListItemHotelCommitValue2).text = " " + data.commentDesc + " | " + data.rateCount + "条评价"
                }
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.layoutRating).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvRatingDefault).visibility = View.VISIBLE
            }
            // Status 2 marks a fully booked hotel; its price is hidden
            if (data.upOrLowStatus != null && 2 == data.upOrLowStatus?.toInt()) {
                holder.getView<View>(R.id.browsingHistoryFullHouse).visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the price layout's space, so the row's layout
                // does not shift for full hotels.
                holder.itemView.findViewById<LinearLayout>(R.id.browsingHistoryPriceLayout).visibility = View.INVISIBLE
            } else {
                holder.getView<View>(R.id.browsingHistoryFullHouse).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.browsingHistoryPriceLayout).visibility = View.VISIBLE
                // When floorPrice or showPrice is null the text is cleared,
                // so a recycled row never keeps another hotel's price.
                if (null != data.floorPrice) {
                    // A floorPrice of 199 is formatted as "￥199起" before Utils.applyPriceStyle is
                    // applied to the same view.
                    holder.itemView.findViewById<TextView>(R.id.hotelListItemDiscountRoomsAmount).text = String.format("￥%s起", data.floorPrice)
                    Utils.applyPriceStyle(holder.itemView.findViewById<TextView>(R.id.hotelListItemDiscountRoomsAmount))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.hotelListItemDiscountRoomsAmount).text = ""
                }
                if (null != data.showPrice) {
                    holder.itemView.findViewById<TextView>(R.id.hotelListItemRoomsAmount).text = data.showPrice
                } else {
                    holder.itemView.findViewById<TextView>(R.id.hotelListItemRoomsAmount).text = ""
                }
            }
        }
    }
}
