package com.symerel.consumer.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.symerel.android.core.image.DisplayImageOptions
import cn.symerel.android.core.image.ImageLoaderManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.consumer.api.model.hotel.Hotel
import com.symerel.consumer.utils.ConvertUtil
import com.symerel.consumer.utils.ImageUrlUtils
import unnamed.ResourceUtils
import com.symerel.consumer.utils.Utils
import com.symerel.search.R

class HotelListAdapter(private val context: Context) : BaseQuickAdapter<Hotel, HotelListAdapter.ViewHold>(R.layout.view_hotel_list_item_layout) {

    var priceStyle = "0"

    class ViewHold(itemView: View) : BaseViewHolder(itemView) {

    }
    private var selected = false

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    // Shows the sold-out views when inventory is zero, otherwise the price rows.
    private fun updateInventoryVisibility(hold: ViewHold?, data: Hotel?, isActivity: Boolean, isDiscountPrice: Boolean) {
        if (data?.inventory != null && data.inventory == 0) {
            hold?.setGone(R.id.allInhouseImageView, true)
            hold?.setGone(R.id.allInhouseTextView, true)

            hold?.setGone(R.id.hotelListItemRoomsAmountLayout, false)
            hold?.setGone(R.id.tv_after_coupon_price_b, false)
            hold?.setGone(R.id.hotelListItemDiscountRoomsAmount, false)


        } else {
            hold?.setGone(R.id.allInhouseImageView, false)
            hold?.setGone(R.id.allInhouseTextView, false)

            hold?.setGone(R.id.hotelListItemRoomsAmountLayout, true)
            if (isActivity) {
                hold?.setGone(R.id.tv_after_coupon_price_b, true)
            } else {
                hold?.setGone(R.id.tv_after_coupon_price_b, false)
            }
            if (isDiscountPrice) {
                hold?.setGone(R.id.hotelListItemDiscountRoomsAmount, true)
            } else {
                hold?.setGone(R.id.hotelListItemDiscountRoomsAmount, false)
            }
        }
    }

    override fun convert(holder: ViewHold?, item: Hotel?) {
        bindHotelItem(holder, item)
    }

    protected fun bindHotelItem(hold: ViewHold?, data: Hotel?) {
        val topLayout = hold?.getView<RelativeLayout>(R.id.rl_image_container)
        val layoutParams = topLayout?.layoutParams

        //计算封面的高度
        layoutParams?.height = ((Utils.getScreenWidth(mContext) - Utils.dpToPx(40f)) / 1.5).toInt()

        hold?.addOnClickListener(R.id.fl_favorite)
        hold?.itemView?.run {

            hold.setGone(R.id.imvMember, data?.memberHotel == true)

            if (data?.bestImage == null) {
                hold.setImageResource(R.id.hotelListItemImage, R.drawable.hotel_list_default_icon)
            } else {
                val builder = DisplayImageOptions.Builder()
                val options = builder.error(R.drawable.hotel_list_default_icon)
                    .placeholder(R.drawable.hotel_list_default_icon)
                    .build()
                ImageLoaderManager.getInstance().displayImage(
                    this@HotelListAdapter.context, ImageUrlUtils.getSizedUrl(data!!.bestImage, "medium"), findViewById<View>(R.id.hotelListItemImage) as ImageView, options
                )
            }

            var isActivity = false
            var isDiscountPrice = false

            if (!TextUtils.isEmpty(data?.tagInfo)) {
                data?.tagInfo?.let {
                    hold.setVisible(R.id.rl_activity_tip, true)
                    val substringBetweenText = if (it.length >= 8) it.substring(0, 8) else it
                    hold.setText(R.id.tv_activity_first, substringBetweenText.substring(0, substringBetweenText.length / 2))
                    hold.setText(R.id.tv_activity_second, substringBetweenText.substring(substringBetweenText.length / 2, substringBetweenText.length))
                    if (!TextUtils.isEmpty(data.activityCharge)) {
                        hold.setText(R.id.tv_activity_price, data.activityCharge)
                    } else {
                        hold.setVisible(R.id.tv_activity_price, false)
                        hold.setVisible(R.id.tv_activity_price_currency, false)
                    }
                }
            } else {
                hold.setVisible(R.id.rl_activity_tip, false)
            }
            var couponRealPrice = ""
            if (data?.ifApplyCoupon == true) {
                when (priceStyle) {
                    "1" -> {
                        hold.setVisible(R.id.fl_price_after_coupon, true)
                        hold.setVisible(R.id.tv_after_coupon_price_b, false)
                        couponRealPrice = data.couponPrice ?: ""
                        if (couponRealPrice != "" && couponRealPrice.isNotEmpty() && couponRealPrice != "null") {
                            hold.setText(R.id.tv_after_coupon_price_a, couponRealPrice)
                        } else {
                            hold.setVisible(R.id.fl_price_after_coupon, false)
                        }
                    }
                    "2" -> {
                        hold.setVisible(R.id.fl_price_after_coupon, false)
                        hold.setVisible(R.id.tv_after_coupon_price_b, true)
                        val couponPriceB = data.couponMaxAmount ?: ""
                        if (couponPriceB != "" && couponPriceB.isNotEmpty() && couponPriceB != "null") {
                            isActivity = true
                            hold.setText(R.id.tv_after_coupon_price_b, "" + couponPriceB)
                        } else {
                            hold.setVisible(R.id.tv_after_coupon_price_b, false)
                        }
                    }
                    else -> {
                        hold.setVisible(R.id.fl_price_after_coupon, false)
                        hold.setVisible(R.id.tv_after_coupon_price_b, false)
                    }
                }

            } else {
                hold.setVisible(R.id.fl_price_after_coupon, false)
                hold.setVisible(R.id.tv_after_coupon_price_b, false)

            }

            if (!TextUtils.isEmpty(data?.hotelTypeName)) {
                findViewById<TextView>(R.id.tv_hotel_type).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_hotel_type).text = data?.hotelTypeName
            } else {
                findViewById<TextView>(R.id.tv_hotel_type).visibility = View.GONE
            }

            if (!TextUtils.isEmpty(data?.inventoryInfo)) {
                hold.setVisible(R.id.tv_sale_out_tip, true)
                hold.setText(R.id.tv_sale_out_tip, data?.inventoryInfo)
            } else {
                hold.setGone(R.id.tv_sale_out_tip, false)
            }

            hold.setImageResource(
                R.id.iv_favorite,
                if (data?.collectStatus == true) R.drawable.ic_favorite_collection else R.drawable.ic_favorite_not_collection
            )

            findViewById<TextView>(R.id.hotelListItemDistance).text = if (!TextUtils.isEmpty(data?.poiDistanceText)) data?.poiDistanceText else data?.city


            if (data?.ratings != null) {
                val ratings = data.ratings
                val ratingCount = ratings!!.count
                val count = ConvertUtil.toInt(ratingCount ?: "", 0)
                if (count >= 5) {
                    val ratingValue = ratings.value

                    // A missing or non-numeric value counts as 0.0
                    val valueDouble: Double = ratingValue?.toDoubleOrNull() ?: 0.0
                    if (valueDouble < 3.5) {
                        findViewById<LinearLayout>(R.id.layoutRating).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.layoutRating).visibility = View.VISIBLE
                        val valueD = ratings.value?.toDoubleOrNull() ?: 0.0
                        if (valueD >= 4) {
                            findViewById<LinearLayout>(R.id.layoutRatingLeft).setBackgroundResource(R.drawable.bg_hotel_list_rating_light_green)
                            findViewById<TextView>(R.id.hotelListItemHotelCommitStar).setBackgroundResource(R.drawable.bg_hotel_list_rating_green)
                            findViewById<TextView>(R.id.itemHotelEvalLabel).setTextColor(ResourceUtils.getColor(R.color.color_34AE22))
                        } else {
                            findViewById<LinearLayout>(R.id.layoutRatingLeft).setBackgroundResource(R.drawable.bg_hotel_list_rating_light_yellow)
                            findViewById<TextView>(R.id.hotelListItemHotelCommitStar).setBackgroundResource(R.drawable.bg_hotel_list_rating_yellow)
                            findViewById<TextView>(R.id.itemHotelEvalLabel).setTextColor(ResourceUtils.getColor(R.color.color_F5A623))
                        }
                        findViewById<TextView>(R.id.hotelListItemHotelCommitStar).text = ratings.value
                        if (!TextUtils.isEmpty(ratings.subtext)) {
                            findViewById<TextView>(R.id.itemHotelEvalLabel).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.itemHotelEvalLabel).text = ratings.subtext
                        } else {
                            findViewById<TextView>(R.id.itemHotelEvalLabel).visibility = View.GONE
                        }
                        findViewById<TextView>(R.id.hotelListItemHotelCommitValue).text = "${ratings.count}"
                    }

                } else {
                    findViewById<LinearLayout>(R.id.layoutRating).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.layoutRating).visibility = View.GONE
            }

            data?.name?.let {
                it.also { findViewById<TextView>(R.id.hotelListItemHotelName).text = it }
            }
            if (!TextUtils.isEmpty(data?.minCharge)) {
                hold.setVisible(R.id.hotelListItemRoomsAmountCurrency, true)
                hold.setVisible(R.id.hotelListItemRoomsAmountQi, true)
                findViewById<TextView>(R.id.hotelListItemRoomsAmount).text = data?.minCharge
            } else {
                hold.setVisible(R.id.hotelListItemRoomsAmountCurrency, false)
                hold.setGone(R.id.hotelListItemRoomsAmountQi, false)
                hold.setGone(R.id.tv_after_discount, false)

                hold.setText(R.id.hotelListItemRoomsAmount,"")
            }


            if (!TextUtils.isEmpty(data?.originalCharge)) {
                hold.setVisible(R.id.hotelListItemDiscountRoomsAmount, true)
                isDiscountPrice = true

                data?.originalCharge?.let {
                    hold.setText(R.id.hotelListItemDiscountRoomsAmount, String.format("¥%s", it))
                    Utils.setStrikeThrough(findViewById(R.id.hotelListItemDiscountRoomsAmount))
                }
            } else {
                hold.setVisible(R.id.hotelListItemDiscountRoomsAmount, false)
            }
            val hotelRoomLookTip = data?.liveDataHotelVo?.browseInfo
            if (!TextUtils.isEmpty(hotelRoomLookTip)) {
                findViewById<BubbleWidget>(R.id.lookBubbleWidget).run {
                    text = hotelRoomLookTip
                    visibility = View.VISIBLE
                }
            } else {
                findViewById<BubbleWidget>(R.id.lookBubbleWidget).visibility = View.GONE
            }
            val hotelRoomBookTip = data?.liveDataHotelVo?.reservationInfo
            if (!TextUtils.isEmpty(hotelRoomBookTip)) {
                findViewById<BubbleWidget>(R.id.bookBubbleWidget).run {
                    text = hotelRoomBookTip
                    visibility = View.VISIBLE
                }
            } else {
                findViewById<BubbleWidget>(R.id.bookBubbleWidget).visibility = View.GONE
            }

            updateInventoryVisibility(hold, data, isActivity, isDiscountPrice)
        }
    }
}
