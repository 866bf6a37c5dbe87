/*
 * Shows the booking summary card on a hotel booking screen: a VIP discount bar, a coupon row and a
 * pay-channel list, all filled from each BookingInfo passed to consume(). The coupon lookup, the
 * coupon sync and the pay-channel choice all write into the shared BookingData, and the coupon
 * steps then report it through BookingInfoCardListener.onBookingDataUpdate. Coupon state lives in
 * selectedCoupon and availableCouponCount. getAvailableCouponList updates them from the coupon
 * request, and updateCouponInfo updates them from the server price calculation. An RxBus
 * subscription made during init reacts to room-shortage, joined-activity and activity-reset
 * events. onDestroy disposes both subscriptions.
 */
package com.symerel.consumer.booking.ui

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.symerel.framework.data.DataConsumer
import com.symerel.framework.lifecycle.ReactiveLifecycleObserver

import com.symerel.booking.R
import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.model.User
import com.symerel.consumer.api.model.booking.BookingCreateResultModule
import com.symerel.consumer.api.model.hotel.BookingInfo
import com.symerel.consumer.api.model.hotel.BookingPriceCalVo
import com.symerel.consumer.api.model.hotel.PayItemVo
import com.symerel.consumer.booking.data.BookingData
import com.symerel.consumer.booking.route.hotel.SelectCouponRequest
import com.symerel.consumer.managers.UserData
import com.symerel.consumer.modules.coupons.entity.CouponEntity
import com.symerel.consumer.modules.coupons.entity.SelectCouponEntity
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import com.symerel.consumer.widgets.CommonDialog

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.math.BigDecimal

import oyo.consumer.com.baselibrary.util.LoggerUtil

/**
 * The card inflates its own layout into itself in init, so findViewById lookups work from the
 * first method call; activity is also the Context handed to LinearLayout.
 */
class BookingInfoCard
(var activity: Context) : LinearLayout(activity), DataConsumer<BookingInfo>, ReactiveLifecycleObserver {
    // Shared with payChannelAdapter and with the dialog click listeners; it is null until
    // initBookingData runs, and until then the coupon lookup returns early and the bus handlers
    // skip their writes.
    internal var bookingData: BookingData? = null
    // Last value passed to consume; getAvailableCouponList reads its price fields for the coupon
    // request.
    private var bookingInfo: BookingInfo? = null
    private var bookingInfoCardListener: BookingInfoCardListener? = null
    // A value of -1 means the count is not known yet. It is set from totalCount of the coupon
    // response and reset to -1 in consume when memberCouponId is -1. Only a value above zero
    // produces the coupon-available hint, or memberCouponId 0 in updateBookingInfo.
    private var availableCouponCount = -1
    // The coupon currently applied. Its id is sent with the next coupon request, and
    // updateBookingInfo copies its id and amount into bookingData.
    private var selectedCoupon: CouponEntity? = null

    private lateinit var payChannelAdapter: HotelDetailPayChannelAdapter
    // Backing list given to payChannelAdapter; updatePayChannels clears and refills it in place,
    // so the adapter keeps the same reference.
    private lateinit var payList: MutableList<PayItemVo>
    private lateinit var aliPayDrawable: Drawable
    private lateinit var weChatDrawable: Drawable
    // Holds the calculated amount from the last price result seen by updateCouponInfo.
    private var totalAmount: String? = "0"

    //选择优惠券操作，订阅
    private var selectCouponDisposable: Disposable? = null

    // Subscription to every MsgEvent posted on RxBus; it is made in initRxBus and disposed in
    // onDestroy.
    private var disposable: Disposable? = null

    // The layout must be inflated before initView, which looks up the pay list, the coupon row and
    // the VIP bar inside it.
    init {
        LayoutInflater.from(this.activity).inflate(R.layout.layout_hotel_detail_booking_info, this)
        initView()
    }

    // Asks for the best coupon for the current hotel, room type, price and pay type, and passes
    // the selected coupon's id if there is one. A response with a real id becomes the selection. A
    // response with id -1 clears the selection and shows the available count as a hint. Both paths
    // end in updateBookingInfo, which pushes the result to the listener.
    internal fun getAvailableCouponList() {
        // Needs bookingData from initBookingData and bookingInfo from consume; until both have
        // arrived, a tap on the coupon row does nothing.
        if (bookingData == null || bookingInfo == null) return

        val userId = UserData.get().user.id.toString()
        val hotelId = bookingData!!.hotelId.toString()
        val roomTypeId = bookingData!!.roomTypeId
        val amount = bookingInfo?.bookingPriceCalVo?.amount
        val firstNightDiscountAmount = bookingInfo?.bookingPriceCalVo?.firstNightDiscountAmount
        // The check time is the check-in date string with a fixed time appended, e.g. a date D
        // becomes "D 23:00:00".
        val checkTime = bookingData!!.checkinDate + " 23:00:00"
        val payType = bookingData!!.payType
        val param = ApiParams.createAvailableCouponRequest(userId, hotelId, roomTypeId, amount, firstNightDiscountAmount, checkTime, payType, 1, 10, 1)
        val request = SelectCouponEntity()
        request.requestBody = param
        if (selectedCoupon != null) {
            request.couponId = selectedCoupon!!.id
        }
        this.selectCouponDisposable = SelectCouponRequest(request).toObservable().subscribe(object : Consumer<CouponEntity> {
            override fun accept(couponEntity: CouponEntity?) {
                // The pending after-login flag is cleared on success and on failure, so consume
                // will not post the after-login action again because of this lookup.
                bookingData?.isNeedBookingAfterLogin = false
                // An id of -1 means no coupon was picked, while totalCount still reports how many
                // coupons the user has.
                if (couponEntity == null || couponEntity.id == -1) {
                    availableCouponCount = couponEntity!!.totalCount
                    updateCouponPrice(true, true, "您有" + availableCouponCount + "张优惠券可用")
                    selectedCoupon = null

                } else {
                    selectedCoupon = couponEntity
                    availableCouponCount = couponEntity.totalCount
                }
                // e.g. a coupon with amount "20" and id 7 leaves memberCouponAmount 20 and
                // memberCouponId 7 in bookingData.
                updateBookingInfo()
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                bookingData?.isNeedBookingAfterLogin = false
                LoggerUtil.log("获取优惠券失败")
                t.printStackTrace()
            }

        })
    }

    // Handles three event keys and ignores any other. hotel_room_count_insufficient resets the
    // room count and republishes bookingData. create_booking_has_joined shows a blocking dialog
    // that offers to continue at the activity price. booking_order_activity_reset clears the
    // activity fields.
    private fun initRxBus() {
        disposable = RxBus.getInstance().toObservable(MsgEvent::class.java).subscribe(object : Consumer<MsgEvent<*>> {
            override fun accept(msgEvent: MsgEvent<*>) {
                when (msgEvent.key) {
                    "hotel_room_count_insufficient" -> {
                        // A null payload falls back to one room.
                        bookingData?.count = (msgEvent.data as Int?) ?: 1
                        bookingData?.let {
                            bookingData?.isNeedBookingAfterLogin = false
                            bookingInfoCardListener?.onBookingDataUpdate(it)
                        }
                    }
                    "create_booking_has_joined" -> {
                        // The dialog is shown only when the event carries a BaseResponse whose
                        // data is present; otherwise it is created and never shown.
                        val dialog = CommonDialog(context)
                        (msgEvent.data as? BaseResponse<*>)?.let { response ->
                            response.data?.let {
                                val moduleResult: BookingCreateResultModule = it as BookingCreateResultModule
                                dialog.setMessage(response.displayMessage ?: "")
                                dialog.setNegativeText("放弃下单")
                                // The positive button shows roomsAmount, the same figure
                                // BookingJoinedPositiveClickListener writes into totalPrice.
                                dialog.setPositiveText("继续下单(¥" + moduleResult.roomsAmount + ")")
                                dialog.setTextSize(14f)
                                dialog.setOnPositiveClickListener(BookingJoinedPositiveClickListener(moduleResult, this@BookingInfoCard, response, dialog))
                                dialog.setOnNegativeClickListener(BookingJoinedNegativeClickListener(moduleResult, this@BookingInfoCard, response, dialog))
                                // The dialog cannot be cancelled, so the user must press one of
                                // the two buttons, and each button dismisses it.
                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.show()

                            }
                        }
                    }
                    "booking_order_activity_reset" -> {
                        // Clears the activity flag and dates that
                        // BookingJoinedPositiveClickListener sets; totalPrice is left as it is.
                        bookingData?.activityFlag = null
                        bookingData?.activityDateBOS = null
                    }
                }
            }

        })
    }

    // Runs once from init. payList must exist before the adapter is built, because the adapter is
    // given that list.
    private fun initView() {
        payList = ArrayList<PayItemVo>()
        // Both icons are loaded once here; updatePayChannels attaches them to pay items by channel
        // code.
        weChatDrawable = context.resources.getDrawable(R.drawable.ic_pay_wechat)
        aliPayDrawable = context.resources.getDrawable(R.drawable.ic_pay_ali)
        payChannelAdapter = HotelDetailPayChannelAdapter(context, payList)
        val linearLayoutManager = LinearLayoutManager(context)

        val listPayChannel = findViewById<RecyclerView>(R.id.listPayChannel)
        listPayChannel.layoutManager = linearLayoutManager
        listPayChannel.adapter = payChannelAdapter

        //添加优惠查询
        findViewById<TextView>(R.id.tvCouponAmount).setOnClickListener(BookingInfoCardCouponClickListener(this))
        //Rxbus接收事件
        initRxBus()

        //vip
        findViewById<LinearLayout>(R.id.llVipInfo).setOnClickListener(BookingInfoCardVipClickListener)
    }

    // Copies the coupon choice into bookingData and notifies the listener. memberCouponId is the
    // selected coupon's id, else 0 when coupons are known to exist, else -1. For example, no
    // selection with availableCouponCount 3 gives id 0 and amount 0, and no selection with a count
    // of -1 gives id -1.
    private fun updateBookingInfo() {
        bookingData?.apply {
            memberCouponAmount = BigDecimal(selectedCoupon?.amount ?: "0")
            memberCouponId = selectedCoupon?.id ?: if (availableCouponCount > 0) 0 else -1
            bookingInfoCardListener?.onBookingDataUpdate(this)
        }
    }

    // Syncs coupon state from the server price result, and the branch order matters. A joined
    // activity blocks coupons before login is even checked. A positive memberCouponAmount wins
    // over the available-count hint. In that positive case selectedCoupon is rebuilt from the
    // result, so a later coupon request sends that id.
    private fun updateCouponInfo(bookingPriceCalVo: BookingPriceCalVo?) {
        bookingPriceCalVo?.apply {
            totalAmount = amount
            // A missing id or amount becomes -1 or 0, the same no-coupon values that
            // updateBookingInfo uses.
            bookingData?.memberCouponId = bookingPriceCalVo.memberCouponId ?: -1
            bookingData?.memberCouponAmount = BigDecimal(bookingPriceCalVo.memberCouponAmount ?: "0")
            if (joinActivityFlag == true) {
                updateCouponPrice(false, true, "本活动不可使用优惠券")
            } else if (!UserData.isLogin()) {
                updateCouponPrice(true, true, "登录查看可用优惠券")
            } else if ((bookingPriceCalVo.memberCouponAmount?.toFloat() ?: 0f) > 0) {
                findViewById<TextView>(R.id.tvCouponAmount).isEnabled = true
                updateCouponPrice(true, false, "-¥${bookingPriceCalVo.memberCouponAmount}")
                selectedCoupon = CouponEntity()
                selectedCoupon?.id = bookingPriceCalVo.memberCouponId ?: -1
                selectedCoupon?.amount = bookingPriceCalVo.memberCouponAmount
            } else {
                if (availableCouponCount > 0) {
                    updateCouponPrice(true, true, "您有" + availableCouponCount + "张优惠券可用")
                } else {
                    updateCouponPrice(false, true, "暂无可用")
                }
            }
        }
    }

    // Has two display modes. With showArrowRight, the text goes into the hint next to the
    // navigation arrow and the text itself is emptied. Otherwise the text is shown directly with
    // the red arrow and the hint is emptied. enable controls whether the row can be tapped.
    private fun updateCouponPrice(enable: Boolean, showArrowRight: Boolean, text: String) {
        findViewById<TextView>(R.id.tvCouponAmount).isEnabled = enable
        if (showArrowRight) {
            findViewById<TextView>(R.id.tvCouponAmount).setCompoundDrawablesWithIntrinsicBounds(null, null, context.resources.getDrawable(R.drawable.vector_navi_right), null)
            findViewById<TextView>(R.id.tvCouponAmount).text = ""
            findViewById<TextView>(R.id.tvCouponAmount).hint = text
        } else {
            findViewById<TextView>(R.id.tvCouponAmount).setCompoundDrawablesWithIntrinsicBounds(null, null, context.resources.getDrawable(R.drawable.ic_arrow_right_red), null)
            findViewById<TextView>(R.id.tvCouponAmount).text = text
            findViewById<TextView>(R.id.tvCouponAmount).hint = ""
        }
    }

    // Hides the whole pay card when payOnLineOrOffLine is zero or less, and hides only the list
    // when there are no pay items. Otherwise it preselects a channel and writes that channel's
    // code into bookingData. The channel is the one from the last booking when hasLastBooking is
    // 1, or else the first item.
    private fun updatePayChannels(bookingInfo: BookingInfo) {
        if (bookingInfo.payOnLineOrOffLine <= 0) {
            findViewById<LinearLayout>(R.id.cardPayChannel).visibility = View.GONE
            return
        } else {
            findViewById<LinearLayout>(R.id.cardPayChannel).visibility = View.VISIBLE
            if (bookingInfo.appPayChannelVo?.payItemVoList.isNullOrEmpty()) {
                findViewById<RecyclerView>(R.id.listPayChannel).visibility = View.GONE
                return
            }
        }
        findViewById<RecyclerView>(R.id.listPayChannel).visibility = View.VISIBLE
        // An empty string means there is no previous channel, which leads to the first item being
        // selected below.
        var lastPayChannel: String? = ""
        if (bookingInfo.appPayChannelVo?.hasLastBooking != null && 1 == bookingInfo.appPayChannelVo?.hasLastBooking) {
            lastPayChannel = bookingInfo.appPayChannelVo?.lastBookingPayChannel
        }

        bookingInfo.appPayChannelVo?.payItemVoList?.apply {
            // Items are changed in place before being copied into payList. Channel codes other
            // than wechat and alipay keep whatever icon they already had.
            payList.clear()
            forEach { vo ->
                vo.channelCode?.let {
                    when (it) {
                        "wechat" -> {
                            vo.channelIcon = weChatDrawable
                        }
                        "alipay" -> {
                            vo.channelIcon = aliPayDrawable
                        }
                    }
                }
            }
            if (isNotEmpty()) {
                if (TextUtils.isEmpty(lastPayChannel)) {
                    get(0).isChecked = true
                    bookingData?.payChannelCode = get(0).channelCode
                } else {
                    bookingData?.payChannelCode = lastPayChannel
                    forEach {
                        // If lastPayChannel matches no item, no item is checked, but
                        // payChannelCode is still set to it.
                        it.isChecked = lastPayChannel.equals(it.channelCode)
                    }
                }
            }
            payList.addAll(this)
            payChannelAdapter.notifyDataSetChanged()
        }
    }

    // Entry point for new price data. When memberCouponId in bookingData is -1, the cached coupon
    // state is dropped first so that updateCouponInfo does not show a stale count. Then the VIP
    // bar, the coupon row and the pay channels are refreshed. If a booking was waiting on login,
    // booking_login_after_action is posted.
    override fun consume(bookingInfo: BookingInfo?) {
        this.bookingInfo = bookingInfo
        if (bookingData?.memberCouponId == -1) {
            availableCouponCount = -1
            selectedCoupon = null
        }
        bookingInfo?.apply {
            val memberLevel = bookingInfo?.bookingPriceCalVo?.memberLevel ?: ""
            val user : User= AccountRequest().toResult()
            // The VIP bar needs an authed user and a non-empty memberLevel; e.g. level 3, discount
            // 9.5 and amount 20 show "V3" and a message with the 9.5 discount and 20 saved.
            if (user.isAuthed() && !TextUtils.isEmpty(memberLevel)) {
                findViewById<LinearLayout>(R.id.llVipInfo).visibility = View.VISIBLE
                val discount = bookingInfo.bookingPriceCalVo?.memberDiscount ?: ""
                val amount = bookingInfo.bookingPriceCalVo?.memberDiscountAmount ?: ""
                findViewById<TextView>(R.id.hotelDetailVipLevelTvShow).text = "V" + memberLevel
                findViewById<TextView>(R.id.hotelDetailVipLevelAmount).text = "会员尊享" + discount + "折，已为您节省" + amount + "元"
            }else{
                findViewById<LinearLayout>(R.id.llVipInfo).visibility = View.GONE
            }
            updateCouponInfo(bookingInfo?.bookingPriceCalVo)
            updatePayChannels(bookingInfo)
            // Precondition: bookingData must have been set by initBookingData before any
            // BookingInfo is consumed.
            if (bookingData?.isNeedBookingAfterLogin!!) {
                RxBus.getInstance().post(MsgEvent<Any>("booking_login_after_action"))
            }
        }
    }

    // stopConsumer ends the data feed, and the two disposals stop the coupon request and the bus
    // subscription from touching the card afterwards.
    override fun onDestroy(owner: LifecycleOwner) {
        stopConsumer()
        selectCouponDisposable?.dispose()
        disposable?.dispose()
    }

    // Must be called before consume and before any coupon tap; the adapter receives the same
    // BookingData instance.
    fun initBookingData(bookingData: BookingData?, bookingInfoCardListener: BookingInfoCardListener?) {
        this.bookingData = bookingData
        payChannelAdapter.bookingData = bookingData
        this.bookingInfoCardListener = bookingInfoCardListener
    }
}
