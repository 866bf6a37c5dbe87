/*
 * Binds each CouponEntity into a coupon list row and picks the row's behavior by comparing pageTag
 * with the PAGE1 and PAGE2 values of SelectCouponFragment. Every row gets its amount, title, tag,
 * expiry date and threshold text. PAGE1 rows also get the selection checkbox, the city and hotel
 * scope lines, a rule label and an expandable rules panel. PAGE2 rows are dimmed and greyed and
 * show a fixed not-applicable rule text. couponId decides which row's checkbox is checked, and
 * each item's isExpansion flag decides whether its rules panel is open.
 */
package com.symerel.consumer.booking.ui.coupon

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.symerel.android.core.AppContext
import cn.symerel.android.utils.CalendarUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.booking.R
import com.symerel.consumer.modules.coupons.entity.CouponEntity

class SelectCouponsAdapter(
    layoutResId: Int,
    private val pageTag: String,
    private var couponId: Int
) : BaseQuickAdapter<CouponEntity, BaseViewHolder>(layoutResId) {

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp and reformats it to year, month and day only. A
     * null time gives an empty string, so the expiry label then shows only its suffix.
     */
    private fun getDateString(time: String?): String {
        return if (time != null) CalendarUtil.formatDate(
            CalendarUtil.parseDate(
                time,
                "yyyy-MM-dd HH:mm:ss"
            ), "yyyy-MM-dd"
        ) else ""
    }

    // Strips trailing zeros and a dangling decimal point, e.g. "10.50" -> "10.5", "10.00" -> "10"
    private fun subZeroAndDot(s: String): String {
        var s = s
        // Only strings with a dot after the first character are trimmed, so an integer amount such
        // as "100" keeps its zeros. A string with no dot, or one starting with ".", comes back
        // unchanged.
        if (s.indexOf(".") > 0) {
            s = s.replace("0+?$".toRegex(), "")
            s = s.replace("[.]$".toRegex(), "")
        }
        return s
    }

    /**
     * Called by BaseQuickAdapter for each row it binds. A null holder or item returns at once and
     * leaves the row as it was.
     */
    override fun convert(holder: BaseViewHolder?, item: CouponEntity?) {
        if (item == null || holder == null) {
            return
        }

        // The trimmed amount set here is overwritten with "0" further down for category 3.
        holder.setText(R.id.itemCouponMoney, subZeroAndDot(item.amount))

        holder.setText(R.id.itemCouponTitle, item.showName)
        holder.setText(R.id.couponStyleTv, item.tag)
        holder.setText(R.id.itemCouponDate, getDateString(item.endTime) + "到期")
        // A zero minPrice shows the no-threshold string resource. Any other value is put into the
        // spend-threshold template, so 100 gives "满100可用".
        if (item.minPrice == 0) {
            holder.setText(R.id.itemCouponContent, R.string.no_threshold_text)

        } else {
            holder.setText(R.id.itemCouponContent, "满" + item.minPrice + "可用")
        }
        // Category 3 replaces both the amount and the threshold text set above and gives the
        // amount and its unit a second color. Every other category uses the first color.
        if (item.category != 3) {
            holder.setTextColor(R.id.itemCouponMoney, Color.parseColor("#FC3C3C"))
            holder.setTextColor(R.id.itemCouponMoneyUnit, Color.parseColor("#FC3C3C"))
        } else {
            holder.setText(R.id.itemCouponMoney, subZeroAndDot("0"))
            holder.setText(R.id.itemCouponContent, R.string.free_exchange_coupons_text)
            holder.setTextColor(R.id.itemCouponMoney, Color.parseColor("#F5A623"))
            holder.setTextColor(R.id.itemCouponMoneyUnit, Color.parseColor("#F5A623"))
        }
        if (pageTag == SelectCouponFragment().PAGE1) {
            // A couponId of -1 means no coupon is preselected. In that case the checkbox keeps
            // whatever state the view already has.
            if (-1 != couponId) {
                holder.getView<CheckBox>(R.id.itemCouponCB).isChecked = item.id == couponId
            }

            // Each builder stays empty when neither its include list nor its exclude list has
            // entries. That emptiness later decides whether the scope lines are shown.
            val cityBuilder = StringBuilder()
            val hotelBuilder = StringBuilder()
            val includeAreaList = item.includeAreaList
            val includeAreaListSize: Int
            // A non-empty include list wins, and the exclude list is read only when the include
            // list is null or empty. The separator goes only between names, so cities A and B give
            // the prefix followed by "A、B".
            if (includeAreaList != null && includeAreaList.isNotEmpty()) {
                cityBuilder.append("1、适用城市：")
                includeAreaListSize = includeAreaList.size
                for (i in 0 until includeAreaListSize) {
                    cityBuilder.append(includeAreaList[i].cityName)
                    if (i < includeAreaListSize - 1) {
                        cityBuilder.append("、")
                    }
                }
            } else {
                val excludeAreaList = item.excludeAreaList
                if (excludeAreaList != null && excludeAreaList.isNotEmpty()) {
                    cityBuilder.append("1、不适用城市：")
                    val excludeAreaListSize: Int = excludeAreaList.size
                    for (i in 0 until excludeAreaListSize) {
                        cityBuilder.append(excludeAreaList[i].cityName)
                        if (i < excludeAreaListSize - 1) {
                            cityBuilder.append("、")
                        }
                    }
                }
            }

            // Hotels follow the same include-first rule as cities, under the second numbered
            // prefix.
            val includeHotelList = item.includeHotelList
            val includeHotelListSize: Int
            if (includeHotelList != null && includeHotelList.isNotEmpty()) {
                hotelBuilder.append("2、适用酒店：")
                includeHotelListSize = includeHotelList.size
                for (i in 0 until includeHotelListSize) {
                    hotelBuilder.append(includeHotelList[i].hotelName)
                    if (i < includeHotelListSize - 1) {
                        hotelBuilder.append("、")
                    }
                }
            } else {
                val excludeHotelList = item.excludeHotelList
                if (excludeHotelList != null && excludeHotelList.isNotEmpty()) {
                    hotelBuilder.append("2、不适用酒店：")
                    val excludeHotelListSize: Int = excludeHotelList.size
                    for (i in 0 until excludeHotelListSize) {
                        hotelBuilder.append(excludeHotelList[i].hotelName)
                        if (i < excludeHotelListSize - 1) {
                            hotelBuilder.append("、")
                        }
                    }
                }
            }
            // checkinType 2 fixes the rule label. Otherwise the generic label is set first, so a
            // recycled row does not keep an earlier item's pay-type text when the list has several
            // types or none.
            if (item.checkinType == 2) {
                holder.setText(R.id.itemCouponRule, "限钟点房使用")
            } else {
                val types = item.paySupportTypeList
                holder.setText(R.id.itemCouponRule, "使用规则")
                if (types != null && types.isNotEmpty()) {
                    // Only a single pay type of 0 or 1 replaces the general rule text set above.
                    if (types.size == 1) {
                        when (types[0]) {
                            0 -> {
                                holder.setText(R.id.itemCouponRule, "限到店支付使用")
                            }
                            1 -> {
                                holder.setText(R.id.itemCouponRule, "限在线支付使用")
                            }

                        }
                    }
                }
            }
            // The description view is hidden for null or empty text and shown with the text
            // otherwise.
            if (TextUtils.isEmpty(item.ruleDescription)) {
                holder.getView<TextView>(R.id.itemCouponRuleDescription)
                    .visibility = View.GONE
            } else {
                holder.getView<TextView>(R.id.itemCouponRuleDescription)
                    .visibility = View.VISIBLE
                holder.setText(R.id.itemCouponRuleDescription, item.ruleDescription)
            }

            // If either scope string is empty, both the city and hotel lines are hidden, even when
            // the other one has text. The rule label gets a child click listener only when there
            // is something to reveal: a description, or both scope lines. With neither, its
            // compound drawables are removed.
            if (TextUtils.isEmpty(cityBuilder.toString()) || TextUtils.isEmpty(hotelBuilder.toString())) {
                if (TextUtils.isEmpty(item.ruleDescription)) {
                    holder.getView<TextView>(R.id.itemCouponRuleCity).visibility = View.GONE
                    holder.getView<TextView>(R.id.itemCouponRuleHotel).visibility = View.GONE
                    holder.getView<TextView>(R.id.itemCouponRule)
                        .setCompoundDrawables(null, null, null, null)
                } else {
                    holder.getView<TextView>(R.id.itemCouponRuleCity).visibility = View.GONE
                    holder.getView<TextView>(R.id.itemCouponRuleHotel).visibility = View.GONE
                    holder.addOnClickListener(R.id.itemCouponRule)
                }
            } else {
                holder.getView<TextView>(R.id.itemCouponRuleCity).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.itemCouponRuleHotel).visibility = View.VISIBLE
                holder.setText(R.id.itemCouponRuleCity, cityBuilder.toString())
                holder.setText(R.id.itemCouponRuleHotel, hotelBuilder.toString())
                holder.addOnClickListener(R.id.itemCouponRule)
            }

            // A true isExpansion marks the rule label selected and shows the rules panel and the
            // arrow. A false value hides both and clears the selection.
            if (item.isExpansion) {
                holder.getView<TextView>(R.id.itemCouponRule).isSelected = true
                holder.getView<LinearLayout>(R.id.itemCouponRules).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.scopeArrowTv).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.itemCouponRule).isSelected = false
                holder.getView<LinearLayout>(R.id.itemCouponRules).visibility = View.GONE
                holder.getView<ImageView>(R.id.scopeArrowTv).visibility = View.GONE
            }


        } else if (pageTag == SelectCouponFragment().PAGE2) {
            // Second-page rows are drawn at 60% opacity and get the fixed not-applicable rule text
            // with no drawables, and every text view is greyed. The checkbox, scope-line
            // visibility and rules panel are not changed in this branch.
            holder.getView<View>(R.id.itemCoupon).alpha = 0.6f
            holder.setText(R.id.itemCouponRule, "该订单不符合优惠券使用规则").setTextColor(R.id.itemCouponRule,
                AppContext.getContext().resources.getColor(R.color.color_333333))
            holder.getView<TextView>(R.id.itemCouponRule)
                .setCompoundDrawables(null, null, null, null)

            holder.setTextColor(R.id.itemCouponTitle, Color.parseColor("#c0c0c0"))
            holder.setTextColor(R.id.itemCouponDate, Color.parseColor("#c0c0c0"))
            holder.setTextColor(R.id.couponStyleTv, Color.parseColor("#c0c0c0"))

            holder.setTextColor(R.id.itemCouponMoneyUnit, Color.parseColor("#c0c0c0"))
            holder.setTextColor(R.id.itemCouponMoney, Color.parseColor("#c0c0c0"))

            holder.setTextColor(R.id.itemCouponContent, Color.parseColor("#c0c0c0"))
            holder.setTextColor(R.id.useRule, Color.parseColor("#c0c0c0"))

            holder.setTextColor(R.id.itemCouponRuleDescription, Color.parseColor("#c0c0c0"))
            holder.setTextColor(R.id.itemCouponRuleCity, Color.parseColor("#c0c0c0"))
            holder.setTextColor(R.id.itemCouponRuleHotel, Color.parseColor("#c0c0c0"))
        }

    }
}
