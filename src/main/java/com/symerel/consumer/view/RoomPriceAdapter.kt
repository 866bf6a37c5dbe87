/*
 * Binds a list of room rates into selectable price rows, with at most one row checked at a time.
 * onBindViewHolder fills each row's title, first time-limit window and payment type. It then
 * passes the row to updateCheckState, which draws the thumbnail, image count, checkbox and price
 * colours from the rate's isChecked flag. Tapping an unchecked row calls selectPosition, which
 * rewrites isChecked on every rate, reports the position and redraws all rows. Tapping the image
 * area opens the gallery for that rate.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.symerel.android.core.image.ImageLoaderManager

import com.symerel.consumer.activity.HotelGalleryActivity
import com.symerel.consumer.adapter.BaseKotlinAdapter
import com.symerel.consumer.api.model.hotel.Image
import com.symerel.consumer.api.model.hotel.Rate
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelPriceEvent
import com.symerel.consumer.utils.ImageUrlUtils
import com.symerel.consumer.utils.PriceUtil
import com.symerel.consumer.utils.Utils
import com.symerel.consumer.widgets.CustomShowToast
import com.symerel.hotel.R

import io.reactivex.functions.Consumer

class RoomPriceAdapter constructor(context: Context, private val rates: MutableList<Rate>,
                                   private val priceSelectListener: Consumer<Int>?) : BaseKotlinAdapter<Rate>(context, rates) {


    /**
     * Only the rate at position stays checked. For example, with three rates and position 1, the
     * flags become false, true, false. The full redraw is needed so the previously checked row
     * also repaints its colours.
     */
    private fun selectPosition(position: Int) {
        rates.forEachIndexed { index, rate ->
            rate.isChecked = index == position
        }
        // The listener and ClickHotelPriceEvent both receive the same index, the row's adapter
        // position.
        priceSelectListener?.accept(position)
        notifyDataSetChanged()
        ClickHotelPriceEvent(position).post()
    }

    /**
     * isChecked sets the checkbox and turns both the currency and price text red when true, and
     * dark grey otherwise.
     */
    private fun updateCheckState(view: View, rate: Rate?, isChecked: Boolean) {

        val fl = view.findViewById<FrameLayout>(R.id.flImage)
        fl.visibility = View.VISIBLE
        // When the rate or its image list is null, the default thumbnail and a zero count are
        // shown, as for an empty list.
        val imageList = rate?.imageUrlList
        if (imageList != null && imageList.isNotEmpty()) {
            val imgUrl = ImageUrlUtils.getSizedUrl(imageList[0].hotelImage, "thumb")
            ImageLoaderManager.getInstance().loadImage(this.context, imgUrl, view.findViewById(R.id.imvRoomType))
            val tvIndex = view.findViewById<TextView>(R.id.tvImageIndex)
            tvIndex.text = imageList.size.toString() + ""
        } else {
            val iV = view.findViewById<ImageView>(R.id.imvRoomType)
            iV.setImageResource(R.drawable.ic_image_square_default)
            val tvIndex = view.findViewById<TextView>(R.id.tvImageIndex)
            tvIndex.text = "${0}"
        }
        // The listener is set again on every bind, so a recycled row opens the gallery of the rate
        // it currently shows.
        view.findViewById<FrameLayout>(R.id.flImage).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                openGallery(rate)
            }

        })

        val ck = view.findViewById<CheckBox>(R.id.checkPriceAb)
        ck.isChecked = isChecked
        val tvC = view.findViewById<TextView>(R.id.tvCurrencyAb)
        tvC.setTextColor(
                context.resources.getColor(if (isChecked) R.color.red_color_FC3C3C else R.color.black_color_333333))
        val tvV = view.findViewById<TextView>(R.id.tvPriceValueAb)
        tvV.setTextColor(
                context.resources.getColor(if (isChecked) R.color.red_color_FC3C3C else R.color.black_color_333333))
        val tvPrice = view.findViewById<TextView>(R.id.tvPriceValueAb)
        // A null rate value leaves the price text empty.
        tvPrice.text = PriceUtil.removeTrailingZeros(rate?.rate)?:""
    }
    /**
     * Does nothing when the rate is null or has no images. Null image URLs become empty strings,
     * so the gallery list keeps one entry per image.
     */
    private fun openGallery(rate: Rate?){
        if (rate != null){
            val imageList: List<Image>? = rate.imageUrlList
            if (imageList!=null&&imageList.isNotEmpty()){
                val images = imageList.map { it.hotelImage?:"" }
                val list = ArrayList<String>(images)
                HotelGalleryActivity.start(context,list,rate.roomTypeName?:"",
                        rate.rateCodeName?:"")

            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.layout_hotel_detail_price_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rate = mList[position]
        val itemView = holder.itemView ?: return

        val tvTitle = itemView.findViewById<TextView>(R.id.tvPriceTitle)
        tvTitle.text = rate?.roomTypeName

        val tvCancelTimeLimit = itemView.findViewById<TextView>(R.id.tvCancelableItem)
        // Only the first time-limit entry is shown. getOrNull(0) yields null for an empty list
        // instead of throwing.
        val startTime = rate?.timeLimitList?.getOrNull(0)?.startTime
        val endTime = rate?.timeLimitList?.getOrNull(0)?.endTime
        tvCancelTimeLimit.text = "${startTime}-${endTime}可住"

        val tvPayment = itemView.findViewById<TextView>(R.id.tvPricePayTypeItem)
        tvPayment.text = rate?.payTypeName

        val isChecked = rate?.isChecked ?: false
        updateCheckState(itemView, rate, isChecked)

        // Taps on the already checked row are ignored, so the listener and event fire only when
        // the selection changes. With no network, the selection stays as it is and a toast is
        // shown.
        itemView.setOnClickListener(View.OnClickListener {
            if (!rate.isChecked) {
                if (Utils.isNetworkConnected()) {
                    selectPosition(position)
                } else {
                    CustomShowToast.getInstance().show("网络开小差了")
                }
            }
        })
    }

}
