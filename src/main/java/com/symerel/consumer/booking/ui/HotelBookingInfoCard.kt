/*
 * Shows the booking summary card for an hour-room booking: it takes BookingData in through
 * consume, sends a booking-info request, and redraws the coupon row and pay-channel list from the
 * reply. It sends the request again after a new check-in window is picked and after each coupon
 * query answers. Each good reply is stored in bookingInfo and passed on through provide before the
 * views change. Guest-name edits, price changes, stock shortages and errors go to other screens as
 * RxBus events, and a "login" event reloads the guest name. The three subscriptions are kept in
 * Disposable fields and disposed in onDestroy, which runs only after onObserve has added the card
 * to a lifecycle.
 */
package com.symerel.consumer.booking.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import cn.symerel.android.core.AppContext
import com.symerel.framework.data.DataConsumer
import com.symerel.framework.data.DataProvider
import com.symerel.framework.lifecycle.ReactiveLifecycleObserver

import com.symerel.booking.R
import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.model.Guest
import com.symerel.consumer.api.model.hotel.BookingInfo
import com.symerel.consumer.api.model.hotel.HourRoomPriceCalVo
import com.symerel.consumer.api.model.hotel.PayItemVo
import com.symerel.consumer.booking.api.request.HotelHourRoomBookingInfoRequest
import com.symerel.consumer.booking.data.BookingData
import com.symerel.consumer.booking.diglog.HotelDetailCheckInTimerSelectorDialog
import com.symerel.consumer.booking.route.hotel.SelectCouponRequest
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.managers.UserData
import com.symerel.consumer.modules.coupons.entity.CouponEntity
import com.symerel.consumer.modules.coupons.entity.SelectCouponEntity
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.ui.stub.TextWatcherStub
import com.symerel.consumer.widgets.CustomShowToast

import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.ArrayList
import java.util.regex.Pattern

import oyo.consumer.com.baselibrary.util.LoggerUtil

class HotelBookingInfoCard(context: Context) : LinearLayout(context), DataConsumer<BookingData>, DataProvider<BookingInfo>, ReactiveLifecycleObserver {
    /**
     * Subscription to RxBus events made in initRxBus; only the "login" key is handled.
     */
    private var disposable: Disposable? = null
    /**
     * updatePayChannels clears and refills this same list, not a new one, and then notifies
     * payChannelAdapter, which was built with it.
     */
    private lateinit var payList: MutableList<PayItemVo>
    private lateinit var payChannelAdapter: RoomHotelDetailPayChannelAdapter
    /**
     * Booking info from the latest good reply. It stays null until the first one arrives, so
     * initBookingInfoCard and getAvailableCouponList do nothing before then.
     */
    private var bookingInfo: BookingInfo? = null
    /**
     * Read from PersistentManager only while logged in. Otherwise it keeps its old value or null,
     * and that is what updateGuestInfo posts.
     */
    private var guestName: String? = null
    private lateinit var aliPayDrawable: Drawable
    private lateinit var weChatDrawable: Drawable

    private var selectCouponDisposable: Disposable? = null
    private var bookingInfoDisposable: Disposable? = null
    /**
     * -1 until a coupon query answers. initCouponInfo treats -1 and 0 alike as none available, and
     * updateBookingInfo sends a coupon id of 0 only when this is above zero.
     */
    private var availableCouponCount = -1
    /**
     * Set from a coupon query reply, or rebuilt from the server's memberCouponId and amount. Its
     * id is sent with the next coupon query, and updateBookingInfo copies its id and amount into
     * bookingData.
     */
    private var selectedCoupon: CouponEntity? = null

    /**
     * Built on the first tap of the time row and reused after that; consume gives it new labels
     * through setData.
     */
    private var hotelDetailCheckInTimerSelectorDialog: HotelDetailCheckInTimerSelectorDialog? = null
    private var applyTimeStringList: MutableList<String>

    /**
     * The last BookingData accepted by consume. The card changes it in place (times, coupon, pay
     * channel, name) before each booking-info request.
     */
    private var bookingData: BookingData? = null

    init {
        // Must come first, because every findViewById below depends on the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_booking_info_card, this)
        subscribe(this)
        initRxBus()
        applyTimeStringList = ArrayList()
        initGuestName()
        // Tapping the time row shows the window picker. If the current activity can't be cast to
        // Activity, the exception is printed and nothing is shown.
        findViewById<TextView>(R.id.tvApplyTimeLimit).setOnClickListener {
            try {
                val currentActivity = AppContext.getCurrentActivity() as Activity
                if (hotelDetailCheckInTimerSelectorDialog == null) {
                    hotelDetailCheckInTimerSelectorDialog = HotelDetailCheckInTimerSelectorDialog(currentActivity, applyTimeStringList)
                    hotelDetailCheckInTimerSelectorDialog?.onClickSelectorTimerListener = object : HotelDetailCheckInTimerSelectorDialog.OnClickSelectorTimerListener {
                        override fun onClickSelectorTimer(value: String, position: Int) {
                            findViewById<TextView>(R.id.tvApplyTimeLimit).text = value
                            // position indexes applyLimitList directly. This works because consume
                            // fills applyTimeStringList in the same order, one label per entry.
                            bookingData?.startTime = bookingData?.applyLimitList?.get(position)?.startTime
                            bookingData?.endTime = bookingData?.applyLimitList?.get(position)?.endTime
                            // The new window is already in bookingData, so this request prices the
                            // chosen time.
                            onBookingDataUpdate()
                        }
                    }
                }
                hotelDetailCheckInTimerSelectorDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        weChatDrawable = context.resources.getDrawable(R.drawable.ic_pay_wechat)
        aliPayDrawable = context.resources.getDrawable(R.drawable.ic_pay_ali)
        initPayChannelList()
        // When logged in, the tap opens the coupon query. Otherwise it starts the account flow
        // and, when that flow emits, posts "hour_room_update_hotel_detail" for the detail screen
        // to reload.
        findViewById<TextView>(R.id.tvCouponAmount).setOnClickListener {
            if (UserData.isLogin()) {
                getAvailableCouponList()
            } else {
                AccountRequest().subscribe { _ ->
                    RxBus.getInstance().post(MsgEvent<Any>("hour_room_update_hotel_detail"))
                }
            }
        }
    }

    /**
     * Runs only when both bookingData and bookingInfo exist. The amount and first-night discount
     * come from the last price result, so the coupon list matches the price last shown.
     */
    private fun getAvailableCouponList() {
        if (bookingData != null && bookingInfo != null) {
            val userId = UserData.get().user.id.toString()
            val hotelId = bookingData!!.hotelId.toString()
            val roomTypeId = bookingData!!.roomTypeId
            val totalAmount = bookingInfo!!.hourRoomPriceCalVo?.amount
            val firstNightDiscountAmount = bookingInfo!!.hourRoomPriceCalVo?.firstNightDiscountAmount
            val checkInDate = bookingData!!.checkinDate
            val payType = bookingData!!.payType
            val couponRequest = ApiParams.createAvailableCouponRequest(userId,
                    hotelId,
                    roomTypeId,
                    totalAmount,
                    firstNightDiscountAmount,
                    checkInDate,
                    payType,
                    1,
                    10,
                    2)
            val requestEntity = SelectCouponEntity()
            requestEntity.requestBody = couponRequest
            // Sends the current coupon id so the coupon screen knows which one is chosen.
            if (selectedCoupon != null) {
                requestEntity.couponId = selectedCoupon!!.id
            }
            selectCouponDisposable = SelectCouponRequest(requestEntity).toObservable().subscribe(
                    { couponResponse ->
                        bookingData?.isNeedBookingAfterLogin = false
                        // A reply with id -1 means no coupon was chosen. The selection is cleared
                        // and the row shows how many coupons can be used. Any other reply becomes
                        // the new selection.
                        if (couponResponse == null || couponResponse?.id == -1) {
                            availableCouponCount = couponResponse.totalCount
                            updateCouponPrice(true, true, "您有${availableCouponCount}张优惠券可用")
                            selectedCoupon = null
                        } else {
                            availableCouponCount = couponResponse.totalCount
                            selectedCoupon = couponResponse
                        }
                        // Either way the price is fetched again with the new coupon state.
                        updateBookingInfo()
                    },
                    { throwable ->
                        bookingData?.isNeedBookingAfterLogin = false
                        // On failure the flag is reset as on success, but the row and price stay
                        // as they were.
                        LoggerUtil.error("获取优惠券失败")
                        throwable.printStackTrace()
                    }
            )
        }
    }

    /**
     * 初始化底部卡片的组件
     */
    private fun initBookingInfoCard() {
        bookingInfo?.let {
            // Sets the card to visible whenever a booking-info reply exists, before the coupon row
            // and pay channels are filled.
            visibility = View.VISIBLE
            initCouponInfo(bookingInfo!!.hourRoomPriceCalVo)
            updatePayChannels(bookingInfo!!)
        }
    }

    /**
     * 更新优惠券控件
     */
    private fun initCouponInfo(roomPriceCalVo: HourRoomPriceCalVo?) {
        roomPriceCalVo?.let {
            // Takes the server's coupon choice into bookingData, with id -1 and amount 0 when the
            // reply has none.
            bookingData?.memberCouponId = roomPriceCalVo?.memberCouponId?.toInt() ?: -1

            val memberCouponAmount = roomPriceCalVo?.memberCouponAmount
            bookingData?.memberCouponAmount = BigDecimal(memberCouponAmount ?: "0")

            if (UserData.isLogin()) {
                val couponAmount = memberCouponAmount?.toFloat() ?: 0f
                // An amount of zero or less means no coupon is applied, so the row shows a hint
                // instead. A count of -1 (not yet queried) or 0 both give "暂无可用" with taps turned
                // off.
                if (couponAmount <= 0.0f) {
                    if (availableCouponCount <= 0) {
                        updateCouponPrice(false, true, "暂无可用")
                    } else {
                        updateCouponPrice(true, true, "您有${availableCouponCount}张优惠券可用")
                    }
                } else {
                    findViewById<TextView>(R.id.tvCouponAmount).isEnabled = true
                    // With a positive amount, such as "15", the row shows "-¥15" as text with the
                    // red arrow. selectedCoupon is rebuilt from the server so the next coupon
                    // query sends that id.
                    updateCouponPrice(true, false, "-¥${roomPriceCalVo?.memberCouponAmount}")
                    selectedCoupon = CouponEntity()
                    selectedCoupon?.id = roomPriceCalVo.memberCouponId?.toInt() ?: -1
                    selectedCoupon?.amount = roomPriceCalVo.memberCouponAmount
                }
            } else {
                // Logged-out users get an enabled prompt; tapping it starts the account flow in
                // the click handler above.
                updateCouponPrice(true, true, "登录查看可用优惠券")
            }
        }
    }

    private fun initGuestName() {
        updateGuestInfo()
        findViewById<EditText>(R.id.editGuestName).addTextChangedListener(object : TextWatcherStub() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        // Takes only the segment just typed or pasted, from start to start +
                        // count.
                        val content = s.toString().substring(start, start + count)
                        // If that segment has any character other than ASCII letters, an
                        // apostrophe or CJK ideographs, every copy of the segment is removed from
                        // the whole text and the cursor moves to the end. For example, typing "3"
                        // after "Li" leaves "Li".
                        if (stringFilterChinese(content)) {
                            val text = s.toString().replace(content, "")
                            findViewById<EditText>(R.id.editGuestName).setText(text)
                            findViewById<EditText>(R.id.editGuestName).setSelection(findViewById<EditText>(R.id.editGuestName).length())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Names are cut to 8 characters. setText runs this watcher again on the shorter
                // text, so one edit can post the guest event twice.
                if (s.toString().length > 8) {
                    findViewById<EditText>(R.id.editGuestName).setText(s.toString().substring(0, 8))
                }
                val guest = Guest().apply {
                    name = findViewById<EditText>(R.id.editGuestName).text.toString()
                }
                // Posts the text now in the field, which is the cut-down version if it was too
                // long.
                RxBus.getInstance().post(MsgEvent("hour_room_update_guest_info", guest))
            }
        })
        findViewById<EditText>(R.id.editGuestName).setOnClickListener {
            // Tells listeners the guest field was tapped and keeps the cursor at the end of the
            // name.
            var msgEvent = MsgEvent<Any>("hour_booking_edit_guest_event")
            RxBus.getInstance().post(msgEvent)
            findViewById<EditText>(R.id.editGuestName).setSelection(findViewById<EditText>(R.id.editGuestName).text.length)
        }
    }

    private fun initPayChannelList() {
        payList = ArrayList()
        payChannelAdapter = RoomHotelDetailPayChannelAdapter(context, payList)
        // A default LinearLayoutManager lists the pay channels vertically.
        val layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerPayChannel).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerPayChannel).adapter = payChannelAdapter
    }

    private fun initRxBus() {
        disposable = RxBus.getInstance().toObservable(MsgEvent::class.java).subscribe { event ->
            when (event.key) {
                "login" -> {
                    if (UserData.isLogin()) {
                        // A non-empty name typed before login is saved first, so updateGuestInfo
                        // reads it back and does not replace it with an older stored name.
                        val name = findViewById<EditText>(R.id.editGuestName).text?.toString()
                        if (!TextUtils.isEmpty(name)) {
                            PersistentManager.saveGuestName(name)
                        }
                    }
                    updateGuestInfo()
                }
            }
        }
    }

    /**
     * 发送网络请求，获取底部卡片信息
     */
    private fun onBookingDataUpdate() {
        // The request uses bookingData as it is now, including any time, coupon and pay-channel
        // values set on it earlier.
        bookingInfoDisposable = HotelHourRoomBookingInfoRequest(bookingData).subscribe(
                { bookingInfoResponse ->
                    if (bookingInfoResponse != null
                            && bookingInfoResponse.code == "200"
                            && bookingInfoResponse.data != null) {
                        // The reply's pay mode is replaced with bookingData's payType, or -1 if
                        // none, and updatePayChannels hides the pay card when this is zero or
                        // less.
                        bookingInfoResponse.data?.payOnLineOrOffLine = bookingData?.payType ?: -1
                        bookingInfo = bookingInfoResponse.data
                        // Passes the data to providers before the views update, so listeners get
                        // it even if drawing the card fails.
                        provide(bookingInfo)
                        initBookingInfoCard()
                    } else {
                        if (!TextUtils.isEmpty(bookingInfoResponse.displayMessage)) {
                            CustomShowToast.getInstance().show(bookingInfoResponse.displayMessage)
                        }
                        // Code "018" reports a price change and "019" reports a stock shortage
                        // with the server's message. Any other failed code, like a network error,
                        // posts the general hotel error.
                        if (bookingInfoResponse.code == "018") {
                            RxBus.getInstance().post(MsgEvent<Any>("hour_room_price_change"))
                        } else if (bookingInfoResponse.code == "019") {
                            RxBus.getInstance().post(MsgEvent("hour_room_inventory_shortage", bookingInfoResponse.displayMessage))
                        } else {
                            RxBus.getInstance().post(MsgEvent<Any>("hour_room_show_hotel_error"))
                        }
                    }
                },
                { throwable ->
                    LoggerUtil.logThrowable("BookingCard", throwable)
                    RxBus.getInstance().post(MsgEvent<Any>("hour_room_show_hotel_error"))
                }
        )
    }

    private fun updateBookingInfo() {
        bookingData?.let {
            // Amount is the chosen coupon's amount, or "0". Id is the chosen coupon's id; with no
            // choice it is 0 when coupons exist and -1 when not. For example, a count of 3 with
            // nothing chosen sends 0, and a count of 0 sends -1.
            bookingData?.memberCouponAmount = BigDecimal(selectedCoupon?.amount ?: "0")
            bookingData?.memberCouponId = selectedCoupon?.id ?: (if (availableCouponCount > 0) 0 else -1)
            onBookingDataUpdate()
        }
    }

    /**
     * Has two display modes. With the enter icon, the message is a hint on empty text, used for
     * prompts. Without it, the message is the text itself with a red arrow, used for an applied
     * amount. Setting isEnabled to false stops the row from handling taps.
     */
    private fun updateCouponPrice(isEnabled: Boolean, isShowEnterIcon: Boolean, displayText: String) {
        findViewById<TextView>(R.id.tvCouponAmount).isEnabled = isEnabled
        if (isShowEnterIcon) {
            findViewById<TextView>(R.id.tvCouponAmount).setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    context.resources.getDrawable(R.drawable.vector_navi_right),
                    null)
            findViewById<TextView>(R.id.tvCouponAmount).text = ""
            findViewById<TextView>(R.id.tvCouponAmount).hint = displayText
        } else {
            findViewById<TextView>(R.id.tvCouponAmount).setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.resources.getDrawable(R.drawable.ic_arrow_right_red),
                    null)
            findViewById<TextView>(R.id.tvCouponAmount).text = displayText
            findViewById<TextView>(R.id.tvCouponAmount).hint = ""
        }
    }

    private fun updateGuestInfo() {
        // Logged-out users keep whatever is in the field. Only a login brings the stored name into
        // the field and bookingData.
        if (UserData.isLogin()) {
            guestName = PersistentManager.getGuestName()
            // setText also runs the text watcher, which posts its own guest event before the one
            // below.
            findViewById<EditText>(R.id.editGuestName).setText(guestName)
            bookingData?.name = guestName
        }
        val guest = Guest().apply { name = guestName }
        RxBus.getInstance().post(MsgEvent("hour_room_update_guest_info", guest))
    }

    private fun updatePayChannels(bookingInfo: BookingInfo) {
        // A pay mode of zero or less, including the -1 set when payType is missing, hides the
        // whole pay-channel card.
        if (bookingInfo.payOnLineOrOffLine <= 0) {
            findViewById<LinearLayout>(R.id.cardPayChannel).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.cardPayChannel).visibility = View.VISIBLE
            if (bookingInfo.appPayChannelVo == null
                    || bookingInfo.appPayChannelVo?.payItemVoList == null
                    || bookingInfo.appPayChannelVo?.payItemVoList!!.isEmpty()) {
                findViewById<RecyclerView>(R.id.recyclerPayChannel).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(R.id.recyclerPayChannel).visibility = View.VISIBLE

                var lastBooking: String? = ""
                // The last-used channel is used only when hasLastBooking is exactly 1.
                if (bookingInfo.appPayChannelVo?.hasLastBooking != null && 1 == bookingInfo.appPayChannelVo?.hasLastBooking) {
                    lastBooking = bookingInfo.appPayChannelVo?.lastBookingPayChannel
                }
                val list = bookingInfo.appPayChannelVo?.payItemVoList
                list?.let {
                    payList.clear()
                    for (vo in list) {
                        when (vo.channelCode) {
                            "alipay" -> vo.channelIcon = aliPayDrawable
                            "wechat" -> vo.channelIcon = weChatDrawable
                        }
                    }
                    if (list.isNotEmpty()) {
                        // With no last-used channel, the first item is checked and its code goes
                        // into bookingData. Otherwise each item whose code appears inside the
                        // last-used string is checked; for example, "wechat" checks only the
                        // wechat item.
                        if (TextUtils.isEmpty(lastBooking)) {
                            list[0].isChecked = true
                            bookingData?.payChannelCode = list[0].channelCode
                        } else {
                            bookingData?.payChannelCode = lastBooking
                            for (payItemVo in list) {
                                payItemVo.isChecked = lastBooking!!.contains(payItemVo.channelCode!!)
                            }
                        }
                    }
                    payList.addAll(list)
                    payChannelAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun consume(t: BookingData?) {
        // Accepts null or non-empty data and ignores empty data. Null clears bookingData but still
        // sends a request.
        if (t == null || !t.isEmpty()) {
            bookingData = t
            payChannelAdapter.bookingData = bookingData
            applyTimeStringList.clear()
            bookingData?.applyLimitList?.let {
                for (timeLimit in bookingData!!.applyLimitList) {
                    // Each label joins the window's start and end with a hyphen, such as
                    // "14:00-18:00" from "14:00" and "18:00", in the same order as applyLimitList.
                    val time = timeLimit.startTime + "-" + timeLimit.endTime
                    applyTimeStringList.add(time)
                }
            }
            hotelDetailCheckInTimerSelectorDialog?.setData(applyTimeStringList)
            // Clears the time row so an earlier choice isn't shown against the new window list.
            findViewById<TextView>(R.id.tvApplyTimeLimit).text = ""
            onBookingDataUpdate()
        }
    }

    /**
     * The event bus, coupon and booking info subscriptions are all disposed here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        stopConsumer()
        destroyProvider()
        disposable?.dispose()
        selectCouponDisposable?.dispose()
        bookingInfoDisposable?.dispose()
    }

    override fun onObserve(lifecycle: Lifecycle?) {
        // Until this runs with a non-null lifecycle, onDestroy is never called and the
        // subscriptions stay open.
        lifecycle?.addObserver(this)
    }


    /**
     * Returns true when the trimmed text has at least one character that is not an ASCII letter,
     * an apostrophe or in the range U+4E00 to U+9FA5. "Li" gives false and "Li3" gives true, while
     * spaces alone trim to empty and give false.
     */
    fun stringFilterChinese(str: CharSequence): Boolean {
        val pattern = Pattern.compile("[^a-zA-Z'\u4E00-\u9FA5]")
        val m = pattern.matcher(str.toString().trim())
        return m.find()
    }
}
