/*
 * Binds one hourly-room hotel per row: it sizes the image card from the screen width, loads the
 * hotel image and fills name, booking window, distance, city, stay length, rating and price. Only
 * the first entry of the rates list drives the booking and stay-hours views. Every optional view
 * is explicitly set to VISIBLE or GONE on each bind, so a recycled row never keeps another hotel's
 * state.
 */
package com.symerel.consumer.ui

import android.content.Context
import androidx.cardview.widget.CardView
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.symerel.android.core.image.DisplayImageOptions
import cn.symerel.android.core.image.ImageLoaderManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.consumer.api.model.search.HourRoomListHotel
import com.symerel.consumer.utils.ImageUrlUtils
import unnamed.ResourceUtils
import com.symerel.consumer.utils.Utils
import com.symerel.search.R

class HourRoomListAdapter(private val context : Context) : BaseQuickAdapter<HourRoomListHotel, HourRoomListAdapter.ViewHold>(R.layout.item_hour_room_list) {

    var expanded: Boolean = false

    class ViewHold(itemView: View) : BaseViewHolder(itemView)

    override fun convert(helper: ViewHold, item: HourRoomListHotel) {


        val itemView = helper.itemView
        itemView?.let { itemView ->
            itemView.findViewById<CardView>(R.id.rlImageContainer)?.let {
                val layoutParams = it.layoutParams
                layoutParams?.let {
                    // image height follows the screen width minus the side margins, at a 3:2 ratio
                    it.height = ((Utils.getScreenWidth(mContext) - Utils.dpToPx(40.0f)) / 1.5).toInt()
                }
            }


            itemView.findViewById<TextView>(R.id.hotelListItemHotelName).text = item.name
            // A missing image shows the default drawable directly; otherwise the loader uses the
            // same drawable as placeholder and error image for the medium-sized URL.
            if (item.bestImage == null) {
                itemView.findViewById<ImageView>(R.id.hotelListItemImage).setImageResource(R.drawable.hotel_list_default_icon)
            } else {


                val build = DisplayImageOptions.Builder().placeholder(R.drawable.hotel_list_default_icon).error(R.drawable.hotel_list_default_icon).build()

                ImageLoaderManager.getInstance().displayImage(context, ImageUrlUtils.getSizedUrl(item.bestImage, "medium"), itemView.findViewById<ImageView>(R.id.hotelListItemImage), build)
            }


            // A null or empty rates list yields a null rate.
            val rate = item.rates?.firstOrNull()
            // The notice appears only when canBeBooked is explicitly false; a null rate or a null
            // flag hides it, and the text joins searchStartTime and searchEndTime with "~".
            if (rate?.canBeBooked == false) {
                val frameLayout = itemView.findViewById<FrameLayout>(R.id.layoutNoBooking)
                frameLayout.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvNoBooking).text = "请在${rate.searchStartTime}~${rate.searchEndTime}预定"
            } else {
                val frameLayout2 = itemView.findViewById<FrameLayout>(R.id.layoutNoBooking)
                frameLayout2.visibility = View.GONE
            }

            // TextUtils.isEmpty treats null and "" alike, so the distance is hidden for both.
            if (!TextUtils.isEmpty(item.poiDistanceText)) {
                itemView.findViewById<TextView>(R.id.tvDistance).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvDistance).text = item.poiDistanceText
            } else {
                itemView.findViewById<TextView>(R.id.tvDistance).visibility = View.GONE
            }

            if (!TextUtils.isEmpty(item.city)) {
                itemView.findViewById<TextView>(R.id.itemCityName).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.itemCityName).text = item.city ?: ""
            } else {
                itemView.findViewById<TextView>(R.id.itemCityName).visibility = View.GONE
            }

            // With a first rate, the stay-hours label falls back to "0" when lengthOfStay is null,
            // and the check-in window shows only when both times are non-empty; with no rate, both
            // views are hidden.
            item.rates?.firstOrNull()?.let {
                itemView.findViewById<TextView>(R.id.tvStayHours).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvStayHours).text = "${it.lengthOfStay ?: "0"}小时"

                if (!TextUtils.isEmpty(it.checkInTime) && !TextUtils.isEmpty(it.checkOutTime)) {
                    itemView.findViewById<TextView>(R.id.itemStayDuring).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.itemStayDuring).text = "${it.checkInTime}-${it.checkOutTime}可住"
                } else {
                    itemView.findViewById<TextView>(R.id.itemStayDuring).visibility = View.GONE
                }
            } ?: kotlin.run {
                itemView.findViewById<TextView>(R.id.tvStayHours).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.itemStayDuring).visibility = View.GONE
            }

            // The rating block is shown only with at least 5 ratings and a numeric value of at
            // least 3.5. A null ratings object gives a count of 0, so the second check and its
            // non-null assertion are never reached; a non-numeric value counts as 0.0 and is
            // hidden. For example, count 12 with "3.8" is shown.
            if ((item.ratings?.count ?: 0) < 5 || (item.ratings!!.value?.toDoubleOrNull() ?: 0.0) < 3.5) {
                itemView.findViewById<LinearLayout>(R.id.layoutRating).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.layoutRating).visibility = View.VISIBLE
                val rating = item.ratings!!

                // Values of 4.0 and up get the green backgrounds and label colour; values from 3.5
                // up to 4.0 get the yellow ones, so "3.8" is yellow and "4.2" is green.
                if ((rating.value?.toDoubleOrNull() ?: 0.0) >= 4.0) {
                    itemView.findViewById<LinearLayout>(R.id.layoutRatingLeft).setBackgroundResource(R.drawable.bg_hotel_list_rating_light_green)
                    itemView.findViewById<TextView>(R.id.hotelListItemHotelCommitStar).setBackgroundResource(R.drawable.bg_hotel_list_rating_green)
                    itemView.findViewById<TextView>(R.id.itemHotelEvalLabel).setTextColor(ResourceUtils.getColor(R.color.color_34AE22))
                } else {
                    itemView.findViewById<LinearLayout>(R.id.layoutRatingLeft).setBackgroundResource(R.drawable.bg_hotel_list_rating_light_yellow)
                    itemView.findViewById<TextView>(R.id.hotelListItemHotelCommitStar).setBackgroundResource(R.drawable.bg_hotel_list_rating_yellow)
                    itemView.findViewById<TextView>(R.id.itemHotelEvalLabel).setTextColor(ResourceUtils.getColor(R.color.color_F5A623))
                }

                itemView.findViewById<TextView>(R.id.hotelListItemHotelCommitStar).text = rating.value
                // The label's colour is set above even when the label itself ends up hidden.
                if (!TextUtils.isEmpty(rating.subtext)) {
                    itemView.findViewById<TextView>(R.id.itemHotelEvalLabel).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.itemHotelEvalLabel).text = rating.subtext
                } else {
                    itemView.findViewById<TextView>(R.id.itemHotelEvalLabel).visibility = View.GONE
                }

                itemView.findViewById<TextView>(R.id.hotelListItemHotelCommitValue).text = "${rating.count}条评价"
            }


            // Only a null price hides the price layout; an empty string still shows it.
            if (item.originalPrice != null) {
                itemView.findViewById<LinearLayout>(R.id.hotelListItemRoomsAmountLayout).visibility = View.VISIBLE

                itemView.findViewById<TextView>(R.id.hotelListItemRoomsAmount).text = item.originalPrice
            } else {
                itemView.findViewById<LinearLayout>(R.id.hotelListItemRoomsAmountLayout).visibility = View.GONE
            }

        }
    }
}
