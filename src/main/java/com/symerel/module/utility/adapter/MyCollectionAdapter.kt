/*
 * Fills one saved-hotel row of a list from a CollectionRespList entry: the collect icon, the
 * photo, city, name and type, the rating, and either an off-state overlay or the prices. The base
 * adapter calls convert for each row, and convert hands off to bindItem. bindItem first wires the
 * collect icon through bindItemType and then fills the rest of the row's views. Each visibility
 * choice sets both of its states, because RecyclerView rows are reused and would otherwise keep
 * the previous item's look.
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
import com.lormevan.hotels.widgets.StarBar
import com.symerel.consumer.api.model.utility.CollectionRespList
import com.symerel.consumer.utils.ImageUrlUtils
import com.symerel.consumer.utils.Utils

/**
 * The row layout is passed in and must contain every view ID looked up below, because a missing
 * view casts null to a non-null type and throws.
 */
class MyCollectionAdapter(layoutResId: Int) : BaseQuickAdapter<CollectionRespList, BaseViewHolder>(
    layoutResId) {

    /**
     * The base adapter calls this for each row it binds, and all the work is done in bindItem.
     */
    public override fun convert(holder: BaseViewHolder?, item: CollectionRespList?) {
        bindItem(holder, item)
    }

    /**
     * If holder, itemView or item is null, the method returns at once and leaves the row's views
     * as they were.
     */
    protected fun bindItem(holder: BaseViewHolder?, item: CollectionRespList?) {
        if (null == holder || null == holder.itemView || null == item) {
            return
        }
        // 绑定事件
        bindItemType(holder, item)
        // mContext comes from the base adapter and is used only for the image load.
        val context = mContext
        val itemView = holder.itemView
        //酒店图片
        val imageUrl = ImageUrlUtils.getSizedUrl(item.hotelPic,
            "medium")
        // The photo URL is requested at the "medium" size, and the default hotel icon is shown as
        // a placeholder.
        val hotelListItemImage = itemView.findViewById<View>(R.id.hotelListItemImage) as ImageView
        ImageLoaderManager.getInstance().displayImage(context, imageUrl, hotelListItemImage,
            DisplayImageOptions.Builder().placeholder(R.drawable.hotel_list_default_icon).build())
        //城市
        val hotelListItemDistance = itemView.findViewById<View>(
            R.id.hotelListItemDistance) as TextView
        // The city string goes into the view whose ID is hotelListItemDistance.
        hotelListItemDistance.text = item.city
        //酒店名字
        val hotelListItemHotelName = itemView.findViewById<View>(
            R.id.hotelListItemHotelName) as TextView
        hotelListItemHotelName.text = item.hotelName

        //酒店的类型
        if (TextUtils.isEmpty(item.typeName)) {
            // TextUtils.isEmpty is true for both null and "". In that case the type label is set
            // to GONE so it takes no space, and otherwise it is shown with typeName.
            val tvHotelType = itemView.findViewById<View>(R.id.tv_hotel_type) as TextView
            tvHotelType.visibility = View.GONE
        } else {
            val tvHotelType = itemView.findViewById<View>(R.id.tv_hotel_type) as TextView
            tvHotelType.visibility = View.VISIBLE
            val tvHotelType1 = itemView.findViewById<View>(R.id.tv_hotel_type) as TextView
            tvHotelType1.text = item.typeName
        }

        // 评价相关
        val layoutRating = itemView.findViewById<LinearLayout>(R.id.layoutRating)
        val tvRatingDefault = itemView.findViewById<TextView>(R.id.tvRatingDefault)
        // Stars appear only when there are at least 5 ratings and the score is at least 3.5, and
        // all other cases show the default text. For example, 4 ratings at 4.8 shows the default
        // text, while 5 ratings at 3.5 shows the stars.
        if (item.rateCount == null || item.rateCount!!.toInt() < 5 || item.rateValue == null
            || item.rateValue!! < 3.5) {
            layoutRating.visibility = View.GONE
            tvRatingDefault.visibility = View.VISIBLE
        } else {
            tvRatingDefault.visibility = View.GONE
            layoutRating.visibility = View.VISIBLE
            //评价的星级
            val hotelListItemHotelCommitStar = itemView.findViewById<View>(
                R.id.hotelListItemHotelCommitStar) as StarBar
            // Both nulls were ruled out by the check above, so the !! cannot fail here.
            hotelListItemHotelCommitStar.setStarMark(item.rateValue!!.toFloat())

            //评价的数值
            if (TextUtils.isEmpty(item.commentDesc)) {
                val hotelListItemHotelCommitValue = itemView.findViewById<View>(
                    R.id.hotelListItemHotelCommitValue) as TextView
                // With rateValue 4.6 and rateCount 12, this gives "4.6分 | 12条评价".
                hotelListItemHotelCommitValue.text = item.rateValue
                    .toString() + "分 | " + item.rateCount + "条评价"
            } else {
                val hotelListItemHotelCommitValue = itemView.findViewById<View>(
                    R.id.hotelListItemHotelCommitValue) as TextView
                // The comment description sits between the score and the separator, as in "4.6分
                // <desc> | 12条评价".
                hotelListItemHotelCommitValue.text = (item.rateValue.toString() + "分 "
                    + item.commentDesc +
                    " | " + item.rateCount + "条评价")
            }
        }

        // valid state
        if (item.upOrLowStatus != null && item.upOrLowStatus!!.toInt() == 2) {
            // Status 2 shows the off-state overlay and icon. The VIP icon and both price views are
            // set to INVISIBLE rather than GONE, so they keep their space and the row height does
            // not change.
            val viewStateOffTop = holder.getView<View>(R.id.view_state_off_top)
            viewStateOffTop.visibility = View.VISIBLE
            val iconStateOff = holder.getView<View>(R.id.icon_state_off) as ImageView
            iconStateOff.visibility = View.VISIBLE
            val viewStateOffBottom = holder.getView<View>(R.id.view_state_off_bottom)
            viewStateOffBottom.visibility = View.VISIBLE

            val hotelListItemVipIcon = itemView.findViewById<View>(R.id.hotelListItemVipIcon) as ImageView
            hotelListItemVipIcon.visibility = View.INVISIBLE

            val hotelListItemRoomsAmountLayout = itemView.findViewById<View>(
                R.id.hotelListItemRoomsAmountLayout) as LinearLayout
            hotelListItemRoomsAmountLayout.visibility = View.INVISIBLE

            val hotelListItemDiscountRoomsAmount = itemView.findViewById<View>(
                R.id.hotelListItemDiscountRoomsAmount) as TextView
            hotelListItemDiscountRoomsAmount.visibility = View.INVISIBLE
        } else {
            // Any other status, including null, hides the overlay and shows the VIP icon and price
            // views again.
            val viewStateOffTop = holder.getView<View>(R.id.view_state_off_top)
            viewStateOffTop.visibility = View.GONE
            val iconStateOff = holder.getView<View>(R.id.icon_state_off) as ImageView
            iconStateOff.visibility = View.GONE
            val viewStateOffBottom = holder.getView<View>(R.id.view_state_off_bottom)
            viewStateOffBottom.visibility = View.GONE
            val hotelListItemVipIcon = itemView.findViewById<View>(R.id.hotelListItemVipIcon) as ImageView
            hotelListItemVipIcon.visibility = View.VISIBLE
            val hotelListItemRoomsAmountLayout = itemView.findViewById<View>(
                R.id.hotelListItemRoomsAmountLayout) as LinearLayout
            hotelListItemRoomsAmountLayout.visibility = View.VISIBLE
            val hotelListItemDiscountRoomsAmount = itemView.findViewById<View>(
                R.id.hotelListItemDiscountRoomsAmount) as TextView
            hotelListItemDiscountRoomsAmount.visibility = View.VISIBLE


            //设置起价
            val roomsAmountStr = item.floorPrice
            val hotelListItemDiscountRoomsAmount1 = itemView.findViewById<View>(
                R.id.hotelListItemDiscountRoomsAmount) as TextView
            // %s prints floorPrice as it is, so "199" becomes "¥199起".
            hotelListItemDiscountRoomsAmount1.text = String.format("¥%s起", roomsAmountStr)
            Utils.applyPriceStyle(
                itemView.findViewById<View>(R.id.hotelListItemDiscountRoomsAmount) as TextView)

            //设置日均价
            val hotelListItemRoomsAmount = itemView.findViewById<View>(
                R.id.hotelListItemRoomsAmount) as TextView
            // showPrice is shown without any formatting.
            hotelListItemRoomsAmount.text = item.showPrice

        }

    }

    /**
     * Registering the icon lets the base adapter's child-click listener receive its taps. The icon
     * is selected whenever COLLECTSTATUS is anything other than exactly "1", and that includes
     * null.
     */
    private fun bindItemType(holder: BaseViewHolder?, item: CollectionRespList?) {
        holder!!.addOnClickListener(R.id.icon_state_collection)
        var iconStateCollection = holder!!.getView<View>(R.id.icon_state_collection) as ImageView
        iconStateCollection?.isSelected = "1" != item?.COLLECTSTATUS
    }

}
