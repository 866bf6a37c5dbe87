package com.symerel.consumer.adapter

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.symerel.android.core.image.DisplayImageOptions
import cn.symerel.android.core.image.ImageLoaderManager

import com.lormevan.hotels.widgets.StarBar
import com.symerel.consumer.api.model.hotel.Hotel
import com.symerel.consumer.booking.route.hotel.OpenHotelDetailRequest
import com.symerel.consumer.hotel.ui.event.hotellistmap.ClickHotelCardEvent
import com.symerel.consumer.utils.ConvertUtil
import com.symerel.consumer.utils.LocationHelper
import com.symerel.consumer.utils.Utils
import com.symerel.search.R

import java.math.BigDecimal
import java.text.DecimalFormat

class MapHotelListAdapter(private val mContext: Context) : PagerAdapter() {
    private var hotels: List<Hotel>? = null
    private val distanceBigDecimal = BigDecimal("1000")
    private val decimalFormat = DecimalFormat("0.0")

    private fun renderItemCityAndDistance(view: View, hotel: Hotel) {
        val location = LocationHelper.getLastLocation()
        val currentCity = location?.city
        // The straight-line distance is only shown when the hotel lies in the user's current city
        val cityAndDistance: String? = if (currentCity != null
            && currentCity.contains(hotel.city ?: "") && hotel.distance != null
        ) {
            val distance = BigDecimal(hotel.distance)
            if (distance.toInt() < 1) {
                // Below one kilometre the distance is shown in metres
                hotel.city + "" +
                    String.format("距目的地直线%s米", decimalFormat.format(distance.multiply(distanceBigDecimal)))
            } else {
                hotel.city + "" +
                    String.format("距我直线%s公里", decimalFormat.format(distance))
            }
        } else
            hotel.city
        (view.findViewById(R.id.hotelListItemDistance) as TextView)
            .setText(cityAndDistance)
    }

    private fun renderItemDirectSale(view: View, hotel: Hotel) {
        if (TextUtils.isEmpty(hotel.hotelTypeName).not()) {
            val typeView = view.findViewById(R.id.tvHotelType) as TextView
            typeView.setVisibility(View.VISIBLE)
            val typeView2 = view.findViewById(R.id.tvHotelType) as TextView
            typeView2.setText(hotel.hotelTypeName)
            (view.findViewById(R.id.hotelListItemHotelName) as TextView)
                .setEms(10)
        } else {
            (view.findViewById(R.id.tvHotelType) as TextView)
                .setVisibility(View.GONE)
            (view.findViewById(R.id.hotelListItemHotelName) as TextView)
                .setEms(15)
        }
    }

    private fun renderItemFixedPrice(view: View, hotel: Hotel) {
        if (TextUtils.isEmpty(hotel.tagInfo).not()) {
            (view.findViewById(R.id.rlActivityTip) as RelativeLayout)
                .setVisibility(View.VISIBLE)

            // The tag is cut to at most 8 characters and split into two halves
            val activityShortName: String? = if (hotel.tagInfo!!.length >= 8)
                hotel.tagInfo!!.substring(0, 8)
            else
                hotel.tagInfo

            val part1 = activityShortName?.substring(0, activityShortName.length / 2)
            (view.findViewById(R.id.tvActivityFirst) as TextView)
                .setText(part1)

            val part2 = activityShortName
                ?.substring(activityShortName.length / 2, activityShortName.length)
            (view.findViewById(R.id.tvActivitySecond) as TextView)
                .setText(part2)

            if (TextUtils.isEmpty(hotel.activityCharge).not()) {
                (view.findViewById(R.id.tvActivityPrice) as TextView)
                    .setText(hotel.activityCharge)
            } else {
                (view.findViewById(R.id.tvActivityPrice) as TextView)
                    .setVisibility(View.INVISIBLE)
                (view.findViewById(R.id.tvActivityPriceCurrency) as TextView)
                    .setVisibility(View.INVISIBLE)
            }
        } else {
            (view.findViewById(R.id.rlActivityTip) as RelativeLayout)
                .setVisibility(View.INVISIBLE)
        }
    }

    private fun renderItemImage(view: View, hotel: Hotel) {
        val imageOptions = DisplayImageOptions.Builder().placeholder(
            R.drawable.hotel_detail_default_image
        ).error(R.drawable.hotel_detail_default_image).build()
        ImageLoaderManager.getInstance().displayImage(mContext,
            hotel.bestImage, view.findViewById(R.id.hotelListItemImage) as ImageView,
            imageOptions)
    }

    private fun renderItemMinCharge(view: View, hotel: Hotel) {
        if (TextUtils.isEmpty(hotel.minCharge).not()) {
            (view.findViewById(R.id.tvQi) as TextView)
                .setVisibility(View.VISIBLE)
            (view.findViewById(R.id.tvCurrency) as TextView)
                .setVisibility(View.VISIBLE)
            (view.findViewById(R.id.hotelListItemRoomsAmount) as TextView)
                .setText(hotel.minCharge)
        } else {
            (view.findViewById(R.id.tvQi) as TextView)
                .setVisibility(View.GONE)
            (view.findViewById(R.id.tvCurrency) as TextView)
                .setVisibility(View.INVISIBLE)
            (view.findViewById(R.id.hotelListItemRoomsAmount) as TextView)
                .setText("")
        }
    }

    private fun renderItemOriginalPrice(view: View, hotel: Hotel) {
        if (TextUtils.isEmpty(hotel.originalCharge).not()) {
            Utils.setStrikeThrough(view.findViewById(R.id.hotelListItemDiscountRoomsAmount) as TextView)
            val result = (view.findViewById(R.id.hotelListItemDiscountRoomsAmount) as TextView)
            val result2 = String.format("¥%s", hotel.originalCharge)
            result.setText(result2)
        } else {
            (view.findViewById(R.id.hotelListItemDiscountRoomsAmount) as TextView)
                .setText("")
        }
    }

    private fun renderItemRate(view: View, hotel: Hotel) {
        // Ratings are only shown with at least 5 reviews and a score of at least 3.5
        if (ConvertUtil.toInt(hotel.ratings?.count ?: "", 0) < 5
            || (hotel.ratings?.value?.toDouble() ?: 0.0) < 3.5
        ) {
            (view.findViewById(R.id.layoutRating) as LinearLayout)
                .setVisibility(View.GONE)
            (view.findViewById(R.id.tvRatingDefault) as TextView)
                .setVisibility(View.INVISIBLE)
        } else {
            (view.findViewById(R.id.layoutRating) as LinearLayout)
                .setVisibility(View.VISIBLE)
            (view.findViewById(R.id.tvRatingDefault) as TextView)
                .setVisibility(View.GONE)

            (view.findViewById(R.id.hotelListItemHotelCommitStar) as StarBar)
                .setStarMark(hotel.ratings!!.value?.toFloat() ?: 0.0f)

            (view.findViewById(R.id.hotelListItemHotelCommitValue) as TextView)
                .setText(hotel.ratings!!.value + "" + hotel.ratings!!.subtext +
                    " | " + hotel.ratings!!.count + "")
        }
    }

    override fun getCount(): Int {
        return hotels?.size ?: 0
    }

    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    fun setNewData(newData: List<Hotel>) {
        this.hotels = newData
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.view_map_hotel_list_item_layout, null)
        val hotel = hotels!![position]
        view.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                ClickHotelCardEvent(
                    position + 1, hotel.id.toString(), hotel.name
                )
                    .post()
                val request = OpenHotelDetailRequest()
                request.setHotelId(hotel.id ?: 0)
                request.post()
            }
        }
        )

        val titleView =
            view.findViewById(R.id.hotelListItemHotelName) as TextView
        titleView.setText(hotel.name)

        renderItemImage(view, hotel)
        renderItemCityAndDistance(view, hotel)
        renderItemOriginalPrice(view, hotel)
        renderItemDirectSale(view, hotel)
        renderItemFixedPrice(view, hotel)
        renderItemMinCharge(view, hotel)
        renderItemRate(view, hotel)

        if (position == 0) {
            (view.findViewById(R.id.viewSelectRed) as View)
                .setVisibility(View.VISIBLE)
        }
        view.setTag(position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
