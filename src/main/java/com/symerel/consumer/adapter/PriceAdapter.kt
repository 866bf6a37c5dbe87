/*
 * Binds a list of hotel rate plans into RecyclerView rows, each showing the plan name, cancel
 * policy, pay type, a tag or discount badge, the price and a low-stock note. The abStyle flag
 * switches every row between a layout with a room image and its own price block and a plain price
 * layout. roomTypeInfo, listener and the lowest-price fields are read while binding, so they
 * should be set before the list is shown. Tapping an unchecked row goes through tracking and an
 * optional low-stock confirmation, then reaches selectRate. selectRate moves the single checked
 * flag, informs the listener and callback, and redraws all rows.
 */
package com.symerel.consumer.adapter

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.symerel.android.core.image.ImageLoaderManager

import com.symerel.consumer.ab.repos.AbRepoHotelDetailRoomStyle
import com.symerel.consumer.activity.HotelGalleryActivity
import com.symerel.consumer.api.model.hotel.Rate
import com.symerel.consumer.api.model.hotel.RoomTypeInfo
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelPriceEvent
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.utils.ConvertUtil
import com.symerel.consumer.utils.ImageUrlUtils
import com.symerel.consumer.utils.PriceUtil
import com.symerel.consumer.utils.Utils
import com.symerel.consumer.view.PriceListener
import com.symerel.consumer.widgets.CustomShowToast
import com.symerel.hotel.R

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.item_hotel_detail_price.view.*

class PriceAdapter(context: Context, list: List<Rate>, private var rateSelectedCallback: Consumer<Rate>?) :
        BaseKotlinAdapter<Rate>(context, list) {

    // Reference to the constructor list; selectRate clears isChecked over this list, while binding
    // reads mList from the base adapter.
    private var rates = list
    // Supplies the images for the AB layout and the gallery. When it is null, the image and count
    // views keep whatever a recycled row last showed.
    var roomTypeInfo: RoomTypeInfo? = null

    // Receives low-stock dialog requests and the price detail of the selected rate; every call is
    // skipped when it is null.
    var listener: PriceListener? = null


    /**
     * 是否支持最低价提示
     */
    var lowestPriceEnabled = false


    /**
     * 最低价房型id
     */
    var lowestRateCodeId = -1

    override fun getItemLayoutId(): Int {
        return R.layout.item_hotel_detail_price
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rate = mList[position] as Rate
        holder.itemView?.apply {
            // The lowest-price icon needs all three conditions. The flag must be on, the ids must
            // match, and the rate must carry no tagInfo (checked before trimming).
            if (lowestPriceEnabled && (lowestRateCodeId == rate.rateCodeId.toInt()) && TextUtils.isEmpty(rate.tagInfo)) {
                imvLowestPriceItem.visibility = View.VISIBLE
            } else {
                imvLowestPriceItem.visibility = View.GONE
            }
            tvPriceTitle.text = rate.rateCodeName
            tvCancelableItem.text = rate.cancelTypeName
            if (abStyle) {
                tvPricePayTypeItem.text = rate.abPayTypeName
            } else {
                tvPricePayTypeItem.text = rate.payTypeName
            }
            val tagInfo = rate.tagInfo?.trim()
            // A trimmed tag wins only for payType 1. A tagged rate with any other payType falls
            // through to the discount check, and both badges are hidden when discountAmount is
            // empty too.
            if (!TextUtils.isEmpty(tagInfo) && rate.payType == 1) {
                tvPriceCouponItem.visibility = View.GONE
                tvSubsidyItem.visibility = View.VISIBLE
                tvSubsidyItem.text = tagInfo
            } else {
                if (TextUtils.isEmpty(rate.discountAmount)) {
                    tvSubsidyItem.visibility = View.GONE
                    tvPriceCouponItem.visibility = View.GONE
                } else {
                    tvSubsidyItem.visibility = View.GONE
                    tvPriceCouponItem.visibility = View.VISIBLE
                    tvPriceCouponItem.text = rate.discountAmount
                }
            }
            // A null total counts as 0, so updateCheckState shows "仅剩0间" for it.
            val totalNum = rate.total ?: 0
            updateCheckState(this, rate.isChecked, totalNum, rate.rate
                    ?: "", rate.rateCodeName)
            // Runs on every bind of row 0, including the rebind after notifyDataSetChanged in
            // selectRate. For example, a total of 2 at position 0 asks the listener again each
            // time.
            if (totalNum < 3 && position == 0) {
                listener?.showRoomInsufficientDialog(totalNum)
            }
            setOnClickListener {
                // Taps on the already checked row do nothing, so re-selecting never re-fires the
                // callback.
                if (!rate.isChecked) {
                    if (Utils.isNetworkConnected()) {
                        // Compares payType against 1: payType 1 records an online selection, and
                        // any other value records an offline one.
                        when (1) {
                            rate.payType -> AbRepoHotelDetailRoomStyle.trackOnlineSelection()
                            else -> AbRepoHotelDetailRoomStyle.trackOfflineSelection()
                        }
                        val maxRoomNum = PersistentManager.maxRoomNum()
                        // With maxRoomNum 5, totals 1 to 4 must be confirmed through the dialog's
                        // Action before selectRate runs. A total of 0, or of 5 and above, selects
                        // at once.
                        if (rate.total in 1..maxRoomNum - 1) {
                            listener?.showRoomInsufficientDialog(rate.total
                                    ?: 0, Action { selectRate(rate, position) })
                        } else {
                            selectRate(rate, position)
                        }

                    } else {
                        // When offline the tap only shows this toast; no check state changes.
                        CustomShowToast.getInstance()!!.show("网络开小差了")
                    }
                }
            }
        }
    }

    // Read on every bind. setAbStyle only stores the value, so rows already on screen keep their
    // old layout until they are rebound.
    private var abStyle = false

    /**
     * 设置不同的显示逻辑。
     *
     * @param ab true 时显示房型图片及对应的价格布局
     */
    fun setAbStyle(ab: Boolean) {
        abStyle = ab
    }

    /**
     * 根据选中状态刷新价格、房型图片和剩余房间数
     */
    private fun updateCheckState(itemView: View, isChecked: Boolean, totalNum: Int, price: String, rateName: String?) {
        // AB branch: sets a background, shows the image frame, loads a thumbnail of the first room
        // image and writes the image count, not an index, into tvImageIndex.
        if (abStyle) {
            itemView.findViewById<View>(R.id.llHotelPriceAll).setBackgroundResource(R.drawable.shape_bg_black_4)
            val flImage = itemView.findViewById<FrameLayout>(R.id.flImage)
            flImage.visibility = View.VISIBLE
            roomTypeInfo?.imageList?.let {
                if (it.isNotEmpty()) {
                    val url = ImageUrlUtils.getSizedUrl(it[0].hotelImage, "thumb")
                    ImageLoaderManager.getInstance().loadImage(context!!, url, itemView.findViewById<View>(R.id.imvRoomType) as ImageView)
                    val tvImageIndex = itemView.findViewById<TextView>(R.id.tvImageIndex)

                    tvImageIndex.text = "" + it.size
                } else {
                    val imvRoomType = itemView.findViewById<View>(R.id.imvRoomType) as ImageView
                    imvRoomType.setImageResource(R.drawable.ic_image_square_default)
                    val tvImageIndex = itemView.findViewById<TextView>(R.id.tvImageIndex)
                    tvImageIndex.text = "0"
                }
            }
            // Opening the gallery depends on roomTypeInfo at click time, not at bind time.
            itemView.findViewById<FrameLayout>(R.id.flImage).setOnClickListener { openRoomGallery(rateName) }
            itemView.findViewById<View>(R.id.rlRoomPrice).visibility = View.GONE
            itemView.findViewById<View>(R.id.llAbRoomPrice).visibility = View.VISIBLE
            val checkPriceAb = itemView.findViewById<CheckBox>(R.id.checkPriceAb)
            checkPriceAb.isChecked = isChecked
            val tvCurrencyAb = itemView.findViewById<TextView>(R.id.tvCurrencyAb)
            tvCurrencyAb.setTextColor(context.resources.getColor(if (isChecked) R.color.red_color_FC3C3C else R.color.black_color_333333))
            val tvPriceValueAb = itemView.findViewById<TextView>(R.id.tvPriceValueAb)
            tvPriceValueAb.setTextColor(context.resources.getColor(if (isChecked) R.color.red_color_FC3C3C else R.color.black_color_333333))
            // A null result from removeTrailingZeros becomes an empty string before the integer
            // conversion, which is given 0 as its second argument.
            itemView.findViewById<TextView>(R.id.tvPriceValueAb).text = ConvertUtil.toInt(PriceUtil.removeTrailingZeros(price)
                    ?: "", 0).toString()
        } else {
            // Plain branch: resource 0 removes the AB background, and the image and AB price views
            // are hidden so a recycled AB row does not leak into this layout.
            itemView.findViewById<View>(R.id.llHotelPriceAll).setBackgroundResource(0)
            itemView.findViewById<View>(R.id.flImage).visibility = View.GONE
            itemView.findViewById<View>(R.id.rlRoomPrice).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.llAbRoomPrice).visibility = View.GONE
            val checkPriceItem = itemView.findViewById<CheckBox>(R.id.checkPriceItem)
            checkPriceItem.isChecked = isChecked
            val tvCurrency = itemView.findViewById<TextView>(R.id.tvCurrency)
            tvCurrency.setTextColor(context.resources.getColor(if (isChecked) R.color.red_color_FC3C3C else R.color.black_color_333333))
            val tvPriceValue = itemView.findViewById<TextView>(R.id.tvPriceValue)
            tvPriceValue.setTextColor(context.resources.getColor(if (isChecked) R.color.red_color_FC3C3C else R.color.black_color_333333))
            itemView.findViewById<TextView>(R.id.tvPriceValue).text = ConvertUtil.toInt(PriceUtil.removeTrailingZeros(price)
                    ?: "", 0).toString()
        }

        // For example, totalNum 2 builds "仅剩2间" (length 4). Chars 0–1 are grey, index 2 up to the
        // last char is red, and the last char is grey. Totals above 3 clear the text so recycled
        // rows don't keep an old count.
        if (totalNum <= 3) {
            val str = "仅剩" + totalNum + "间"
            val ss = SpannableString(str)
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#FC3C3C")), 2, str.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), str.length - 1, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            if (abStyle) {
                itemView.findViewById<TextView>(R.id.tvRoomNumAb).text = ss
            } else {
                itemView.findViewById<TextView>(R.id.tvRoomLeftItem).text = ss
            }
        } else {
            if (abStyle) {
                itemView.findViewById<TextView>(R.id.tvRoomNumAb).text = ""
            } else {
                itemView.findViewById<TextView>(R.id.tvRoomLeftItem).text = ""
            }
        }
    }

    // Clears every flag before setting the tapped one, so at most one rate in rates stays checked.
    // It then sends the price detail and redraws all rows. Finally it posts the click event with
    // the row position and hands the rate to the callback.
    private fun selectRate(rate: Rate, position: Int) {
        for (rateItem in rates) {
            rateItem.isChecked = false
        }
        rate.isChecked = true
        listener?.showPriceDetail(rate.rateCodeId.toInt(), rate.rate ?: "", rate.activityId, rate.payType)
        notifyDataSetChanged()
        ClickHotelPriceEvent(position).post()
        rateSelectedCallback?.accept(rate)
    }

    // Does nothing unless the room has at least one image. Null image URLs are passed as empty
    // strings, and the rate name titles the gallery alongside roomTypeName.
    private fun openRoomGallery(roomName: String?) {
        val imgList = roomTypeInfo?.imageList
        if (imgList != null && !imgList.isEmpty()) {
            val list = ArrayList<String>()
            for (it in roomTypeInfo?.imageList!!) {
                list.add(it.hotelImage ?: "")
            }
            HotelGalleryActivity.start(context, list, roomTypeInfo?.roomTypeName, roomName
                    ?: "")
        }
    }
}
