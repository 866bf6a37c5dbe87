/*
 * Shows a hotel's room types in a horizontal strip and, for the selected room type, either a
 * collapsed price summary or an expanded list of in-stock rates. Data comes in through
 * setRoomTypes, setFirstRateId and setUpdateListener, and results go out through PriceListener
 * callbacks. Tapping a room type or the more-price button switches between showDefaultPriceView
 * and refreshPriceList. Both methods read and write the shared roomType, selectedPriceRate and
 * priceExpanded state. An A/B flag subscription sets priceVisible, which changes the rate adapter
 * style, the list dividers and whether the expanded view hides the large room image.
 */
package com.symerel.consumer.view

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import cn.symerel.android.core.image.ImageLoaderManager
import com.symerel.framework.lifecycle.ReactiveLifecycleObserver

import com.symerel.consumer.ab.repos.AbRepoHotelDetailRoomStyle
import com.symerel.consumer.activity.HotelGalleryActivity
import com.symerel.consumer.adapter.PriceAdapter
import com.symerel.consumer.api.model.hotel.Rate
import com.symerel.consumer.api.model.hotel.RoomTypeInfo
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelMorePriceEvent
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelViewRoomTypeImageEvent
import com.symerel.consumer.ui.RecycleViewDivider
import com.symerel.consumer.utils.ImageUrlUtils
import com.symerel.consumer.utils.ScreenUtils
import com.symerel.hotel.R
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.layout_hotel_detail_price.view.*

class PriceCard(context: Context, attr: AttributeSet) : LinearLayout(context, attr), ReactiveLifecycleObserver {

    // This is the same list instance handed to RoomTypeAdapter in init, so setRoomTypes changes it
    // in place and then notifies the adapter.
    private val roomTypes = ArrayList<RoomTypeInfo>()

    // The selected room type; it stays null until setRoomTypes finds one. RoomTypeAdapter receives
    // its value at init time, which is null.
    private var roomType: RoomTypeInfo? = null

    // Holds only the rates with total > 0 for the expanded list; this is the same instance given
    // to PriceAdapter.
    private val availableRates = ArrayList<Rate>()

    // Set by showDefaultPriceView when isFirst is true, by refreshPriceList in A/B style when
    // isFirst is true, and by a tap in PriceAdapter.
    var selectedPriceRate: Rate? = null

    private lateinit var roomTypeAdapter: RoomTypeAdapter
    private var priceAdapter: PriceAdapter? = null

    // Decides what the more-price button and a room type tap do. refreshPriceList sets it to true
    // even when it falls back to the collapsed view.
    private var priceExpanded = false
    // The latest A/B flag value; it becomes false if the flag stream errors.
    private var priceVisible = false

    // Together with firstRateCodeId, this identifies the rate that may show the lowest-price
    // badge.
    private var firstRoomTypeId = 0

    private var firstRateCodeId = 0

    private var priceListener: PriceListener? = null

    private var showDisposable: Disposable? = null      // 价格列表选择ab结果订阅

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_detail_price, this)
        // When a room type is tapped, the listener hears the new id first. With the A/B style on
        // and the list expanded, the list is rebuilt with isFirst true so the first rate is
        // selected. Otherwise the view collapses and the first in-stock rate is selected.
        roomTypeAdapter = RoomTypeAdapter(context, roomTypes, roomType, Consumer { roomTypeInfo ->
            roomType = roomTypeInfo
            priceListener?.onPriceChanged(roomType!!.roomTypeId)
            if (priceVisible && priceExpanded) {
                refreshPriceList(true)
            } else {
                showDefaultPriceView(true)
            }
        })

        // A rate tap only records the selection; nothing is re-rendered here.
        priceAdapter = PriceAdapter(context, availableRates, Consumer { rate ->
            selectedPriceRate = rate
        })

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayout.HORIZONTAL
        recyRoomType.layoutManager = manager
        recyRoomType.adapter = roomTypeAdapter
        recyPrice.layoutManager = LinearLayoutManager(context)
        recyPrice.adapter = priceAdapter

        tvMorePrice.setOnClickListener(MorePriceClickListener(this))

        imvRoomType.setOnClickListener(RoomTypeImageClickListener(this))

        imvRoomImage.setOnClickListener(RoomImageClickListener(this))
        // 图片宽度为屏幕宽度减去32dp，高度为宽度的2/3
        val params = imvRoomImage.layoutParams as FrameLayout.LayoutParams
        // For example, a screen 1080px wide with dp2px(32f) = 96 gives width 984 and height 984 *
        // 2 / 3 = 656.
        params.width = ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(32f)
        params.height = params.width * 2 / 3
        imvRoomImage.layoutParams = params

        // 订阅ab 达到展示样式
        subscribeShowState()

        // With -1 the lowest-price badge cannot match a real id until setFirstRateId is called.
        firstRoomTypeId = -1
        firstRateCodeId = -1
    }

    // Opens the gallery from the large image in the expanded view.
    private class RoomImageClickListener(private val priceCard: PriceCard) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            priceCard.showRoomImages()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    // Opens the gallery from the small thumbnail in the collapsed view.
    private class RoomTypeImageClickListener(private val priceCard: PriceCard) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            priceCard.showRoomImages()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    // Toggles on priceExpanded. Both branches pass isFirst false, so the current selectedPriceRate
    // is kept instead of being reset.
    private class MorePriceClickListener(private val priceCard: PriceCard) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            priceCard.apply {
                if (priceExpanded) {
                    showDefaultPriceView(false)
                    AbRepoHotelDetailRoomStyle.trackClickLessPrice()
                } else {
                    refreshPriceList(false)
                    AbRepoHotelDetailRoomStyle.trackClickMorePrice()
                    ClickHotelMorePriceEvent().post()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private fun showRoomImages() {
        // Does nothing when no room type is selected or it has no images.
        val roomTypeInfo = roomType ?: return
        if (roomTypeInfo.imageList == null || roomTypeInfo.imageList!!.isEmpty()) return

        val images = ArrayList<String>()
        // A null hotelImage becomes an empty string, so the gallery list has one entry per image.
        images.addAll(roomTypeInfo.imageList!!.map { imageInfo ->
            imageInfo.hotelImage ?: ""
        })
        HotelGalleryActivity.start(context, images, roomType?.roomTypeName, selectedPriceRate?.rateCodeName)
        ClickHotelViewRoomTypeImageEvent(roomType?.roomTypeName, selectedPriceRate?.rateCodeName).post()
    }


    // Replaces the room types and clears every check flag. The previous selection is kept if a
    // room type with the same roomTypeId is present, otherwise the first one is used. For example,
    // if the previous id is 7 and the new ids are [3, 7], the new id-7 object at index 1 is
    // selected.
    fun setRoomTypes(list: List<RoomTypeInfo>) {
        roomTypes.clear()
        roomTypes.addAll(list)
        roomTypes.forEach { roomType ->
            roomType.setChecked(false)
        }
        val previous = roomType
        roomType = roomTypes.firstOrNull {
            previous != null && it.roomTypeId == previous.roomTypeId
        } ?: roomTypes.firstOrNull()
        // With an empty list the strip is refreshed but the price views are left as they are.
        if (roomType == null) {
            roomTypeAdapter.notifyDataSetChanged()
            return
        }
        priceListener?.onPriceChanged(roomType!!.roomTypeId)
        roomType?.setChecked(true)
        roomTypeAdapter.notifyDataSetChanged()
        recyRoomType.smoothScrollToPosition(roomTypes.indexOf(roomType!!))

        // Unreachable as null: a null roomType has already returned above.
        roomType ?: return
        // Always collapses with isFirst true, so the view is no longer expanded and the selection
        // resets to the first in-stock rate.
        showDefaultPriceView(true)
    }

    // Renders the collapsed view. When isFirst is true, the first rate with total > 0 is chosen,
    // or the first rate if none is in stock. A null imageList leaves the thumbnail untouched and
    // the count at "0".
    fun showDefaultPriceView(isFirst: Boolean) {
        priceExpanded = false
        labelMorePrice.text = "显示更多价格"
        checkArrow.isChecked = false
        tvImageIndex.text = "0"
        layoutPriceExpand.visibility = View.GONE
        layoutPriceDefault.visibility = View.VISIBLE
        val images = roomType?.imageList
        if (images != null) {
            if (images.isNotEmpty()) {
                val image = ImageUrlUtils.getSizedUrl(images[0].hotelImage, "thumb")
                ImageLoaderManager.getInstance().loadImage(context, image, imvRoomType)
                tvImageIndex.text = "" + images.size
            } else {
                imvRoomType.setImageResource(R.drawable.ic_image_square_default)
                tvImageIndex.text = "0"
            }
        }

        val priceList = roomType?.rateList
        if (priceList == null || priceList.isEmpty()) {
            //no price available
        } else {
            if (isFirst) {
                selectedPriceRate = priceList.firstOrNull { rate -> (rate.total ?: 0) > 0 } ?: priceList[0]
            }
            // Expanding only makes sense with more than one rate and at least one in stock, so
            // otherwise the more-price button is hidden.
            if (priceList.size == 1 || priceList.none { rate -> (rate.total ?: 0) > 0 }) {
                tvMorePrice.visibility = View.GONE
                dividerPriceBottom.visibility = View.VISIBLE
            } else {
                tvMorePrice.visibility = View.VISIBLE
                dividerPriceBottom.visibility = View.GONE
            }

            tvPriceName.text = selectedPriceRate?.rateCodeName
            tvCancelable.text = selectedPriceRate?.cancelTypeName
            tvPricePayType.text = selectedPriceRate?.payTypeName

            // 首个房型的首个价格且没有标签信息时显示最低价标识
            imvLowestPrice.visibility = if (selectedPriceRate != null &&
                    selectedPriceRate!!.rateCodeId == firstRateCodeId &&
                    (roomType?.roomTypeId == firstRoomTypeId) &&
                    TextUtils.isEmpty(selectedPriceRate!!.tagInfo)) View.VISIBLE else View.GONE
            val tagInfo = selectedPriceRate?.tagInfo?.trim()
            // A trimmed tag is shown as a subsidy only when payType is 1. Otherwise a non-empty
            // discountAmount is shown as a coupon.
            if (!TextUtils.isEmpty(tagInfo) && selectedPriceRate?.payType == 1) {
                tvPriceCoupon.visibility = View.GONE
                tvSubsidy.visibility = View.VISIBLE
                tvSubsidy.text = tagInfo
            } else {
                if (TextUtils.isEmpty(selectedPriceRate?.discountAmount)) {
                    tvSubsidy.visibility = View.GONE
                    tvPriceCoupon.visibility = View.GONE
                } else {
                    tvSubsidy.visibility = View.GONE
                    tvPriceCoupon.visibility = View.VISIBLE
                    tvPriceCoupon.text = selectedPriceRate?.discountAmount
                }
            }

        }

        // If no rate has total > 0, the price block is swapped for the sold-out label and the
        // listener receives a tip.
        if (priceList == null || priceList.isEmpty() || priceList.all { rate -> (rate.total ?: 0) <= 0 }) {
            layoutPriceRight.visibility = View.GONE
            tvSoldOut.visibility = View.VISIBLE
            priceListener?.onPriceTipClick("该房型已售罄")
        } else {
            tvSoldOut.visibility = View.GONE
            layoutPriceRight.visibility = View.VISIBLE
            tvPrice.text = selectedPriceRate?.rate

            // A null total counts as 1, which still shows the low-stock text with the count
            // printed as 0.
            val remain = selectedPriceRate?.total ?: 1
            // The text is three spans: characters [0,2) grey, the digits red, the last character
            // grey. For total 3 the string has length 4, giving [0,2) grey, [2,3) red and [3,4)
            // grey.
            tvRoomLeftDefault.text = if (remain <= 3) {
                val str = "仅剩${selectedPriceRate?.total ?: 0}间"
                val priceNumber = SpannableString(str)
                priceNumber.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                priceNumber.setSpan(ForegroundColorSpan(Color.parseColor("#FC3C3C")), 2, str.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                priceNumber.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), str.length - 1, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                priceNumber
            } else {
                ""
            }

            val total = selectedPriceRate?.total ?: 0
            // A total of 2 or less asks the listener for the insufficient-rooms dialog, passing 1
            // if total is null.
            if (total <= 2) {
                priceListener?.showRoomInsufficientDialog(selectedPriceRate?.total ?: 1)
            }

            // Reports the selected rate's id, price, activity and pay type to the listener.
            priceListener?.showPriceDetail(selectedPriceRate!!.rateCodeId, selectedPriceRate!!.rate, selectedPriceRate!!.activityId, selectedPriceRate!!.payType)
        }
    }


    private fun subscribeShowState() {
        // Each emission updates priceVisible, the adapter style and the dividers. On error only
        // priceVisible and the dividers are reset, and the adapter style is left unchanged.
        showDisposable = AbRepoHotelDetailRoomStyle.getFlag().subscribe(Consumer { t ->
            priceVisible = t
            priceAdapter?.setAbStyle(priceVisible)
            setListDivider(priceVisible)

        }, Consumer {
            priceVisible = false
            setListDivider(priceVisible)
        })
    }

    private fun setListDivider(isMidStyle: Boolean) {
        // All decorations are removed first so repeated flag emissions replace the divider instead
        // of stacking it.
        while (recyPrice.itemDecorationCount > 0) {
            recyPrice.removeItemDecorationAt(0)
        }
        if (isMidStyle) {
            // The mid style gives 20dp white gaps with no background. The other style gives 1px
            // grey lines on a rounded background.
            flRoomPriceList.setBackgroundResource(0)
            // Existing decorations are removed first, so repeated calls do not stack
            // dividers.
            recyPrice.addItemDecoration(RecycleViewDivider(context, 1, DensityUtil.dp2px(20f), resources.getColor(R.color.white)))
        } else {
            flRoomPriceList.setBackgroundResource(R.drawable.shape_bg_black_4)
            recyPrice.addItemDecoration(RecycleViewDivider(context, 1, 1, resources.getColor(R.color.black_color_eaeaea)))
        }
    }


    // Renders the expanded view, with two early returns that show the collapsed view but mark the
    // card as expanded, so the next more-price tap runs the collapse branch. The first return is
    // for the A/B style with a single rate or none in stock. The second is for a missing rate list
    // or one with no stock.
    private fun refreshPriceList(isFirst: Boolean) {
        val priceList = roomType?.rateList
        if (priceVisible && priceList != null && priceList.isNotEmpty() &&
                (priceList.size == 1 || priceList.none { rate -> (rate.total ?: 0) > 0 })) {
            showDefaultPriceView(true)
            priceExpanded = true
            return
        }

        if (priceList == null || priceList.isEmpty() || priceList.all { rate -> (rate.total ?: 0) <= 0 }) {
            showDefaultPriceView(true)
            priceExpanded = true
            return
        }
        // The A/B style hides the large image. When isFirst is true it selects rateList[0]
        // whatever its stock.
        if (priceVisible) {
            flRoomImage.visibility = View.GONE
            if (isFirst) {
                selectedPriceRate = priceList[0]
            }
        } else {
            flRoomImage.visibility = View.VISIBLE
        }
        priceExpanded = true
        labelMorePrice.text = "收起"
        checkArrow.isChecked = true
        tvImageCount.text = "0"
        if (priceList.size == 1 || priceList.none { rate -> (rate.total ?: 0) > 0 }) {
            tvMorePrice.visibility = View.GONE
            dividerPriceBottom.visibility = View.VISIBLE
        } else {
            tvMorePrice.visibility = View.VISIBLE
            dividerPriceBottom.visibility = View.GONE
        }
        layoutPriceExpand.visibility = View.VISIBLE
        layoutPriceDefault.visibility = View.GONE

        val images = roomType?.imageList
        if (images != null) {
            if (images.isNotEmpty()) {
                val image = ImageUrlUtils.getSizedUrl(images[0].hotelImage, "medium")
                ImageLoaderManager.getInstance().loadImage(context, image, imvRoomImage)
                tvImageCount.text = "" + images.size
            } else {
                imvRoomImage.setImageResource(R.drawable.ic_image_square_default)
                tvImageCount.text = "0"
            }
        }

        // Rebuilds the shared list with in-stock rates only, then marks only selectedPriceRate as
        // checked.
        availableRates.clear()
        roomType?.rateList?.let { rates ->
            availableRates.addAll(rates.filter { rate ->
                (rate.total ?: 0) > 0
            })
        }
        // The listener is told the price only when at least one rate is in stock.
        if (availableRates!!.isNotEmpty()) {
            availableRates.forEach { priceItem ->
                priceItem.setChecked(false)
            }
            selectedPriceRate?.setChecked(true)
            priceListener?.showPriceDetail(selectedPriceRate!!.rateCodeId, selectedPriceRate!!.rate, selectedPriceRate!!.activityId, selectedPriceRate!!.payType)
        }
        priceAdapter?.apply {
            // The adapter shows the lowest-price badge only for firstRateCodeId, and only while
            // the first room type is selected.
            lowestRateCodeId = firstRateCodeId
            lowestPriceEnabled = roomType?.roomTypeId == firstRoomTypeId
            roomFullTitle = roomType
            notifyDataSetChanged()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops the A/B flag subscription so it no longer updates this view.
        showDisposable?.dispose()
    }

    // Records the given room type and its first rate as the lowest-price candidate; with no rates
    // the rate id becomes -1.
    fun setFirstRateId(roomType: RoomTypeInfo) {
        firstRoomTypeId = roomType.roomTypeId
        firstRateCodeId = roomType.rateList?.firstOrNull()?.rateCodeId ?: -1
    }

    // The same listener is passed to both adapters and replaces any earlier one.
    fun setUpdateListener(listener: PriceListener?) {
        priceListener = listener
        roomTypeAdapter.setPriceListener(priceListener)
        priceAdapter?.setListener(listener)
    }


}
