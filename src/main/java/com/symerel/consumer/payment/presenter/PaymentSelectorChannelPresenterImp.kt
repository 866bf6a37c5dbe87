/*
 * Drives the screen where a booking is paid with WeChat or Alipay. On resume it asks the
 * interactor for the offered channels; onChannelListLoaded then starts a per-second countdown from
 * the server's remaining seconds and rebuilds the selector view model, which goes out on
 * viewModelSubject. startPayment checks that the chosen app is installed and requests a signature,
 * and onSignatureLoaded registers the helper's result listener before handing the SDK payload to
 * the navigator. Payment status is fetched through onQueryPaymentResult, and a 2-second timer
 * re-queries up to a cap. Outcomes leave as string-keyed RxBus events, and pause stops the timers
 * and the offline wait thread.
 */
package com.symerel.consumer.payment.presenter

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lormevan.hotel.bizlibrary.cc.CCUtil
import com.lormevan.hotel.module.payment.R
import com.symerel.consumer.api.model.booking.BookingNowPayment
import com.symerel.consumer.api.model.payment.PaymentBookingResponse
import com.symerel.consumer.api.model.payment.PaymentBookingResultResponse
import com.symerel.consumer.api.model.payment.PaymentChannelResponse
import com.lormevan.consumer.base.BasePresenter
import com.symerel.consumer.base.SubjectObservable
import com.symerel.consumer.modules.booking.BookingPaymentEntity
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.payment.PaymentHelper
import com.symerel.consumer.payment.PaymentInteractor
import com.symerel.consumer.payment.PaymentNavigator
import com.symerel.consumer.payment.PaymentUtils
import com.symerel.consumer.payment.interfaces.PaymentInteractotListener
import com.symerel.consumer.payment.model.PayApiTrack
import com.symerel.consumer.payment.model.PaymentListVM
import com.symerel.member.todoothers.WxPayResultBean
import unnamed.ResourceUtils
import com.symerel.consumer.utils.TimeUtil
import com.symerel.consumer.utils.Utils
import com.symerel.consumer.widgets.CustomShowToast

/**
 * 选择支付方式presenter实现
 */
class PaymentSelectorChannelPresenterImp(paymentNavigator: PaymentNavigator, paymentInteractor: PaymentInteractor,
                                         paymentHelper: PaymentHelper) : BasePresenter(), PaymentInteractotListener, PaymentSelectorChannelPresenter {
    /**
     * Index of the chosen channel: 0 means WeChat and 1 means Alipay. startPayment reads it, and
     * updatePaymentChannels may move 0 to 1.
     */
    private var payPosition: Int = 0//支付类型
    private var channelList: List<PaymentChannelResponse.ListBean>? = null //支付渠道
    private var bookingResponse: PaymentBookingResponse? = null//支付回掉数据
    private var bookingEntity: BookingPaymentEntity? = null //支付实体类
    private var bookingNowPayment: BookingNowPayment? = null//预创建
    private var confirmType: Int = 0
    private var selectedChannel: String? = null//选中
    /**
     * Lets cancelQueryTimer cancel only a started timer. The timer's onFinish also clears it.
     */
    private var queryTimerRunning: Boolean = false //轮询的标志符
    /**
     * Raised on each scheduled retry. retryQueryResult compares it with 5 to decide when to give
     * up.
     */
    private var queryRetryCount: Int = 0 //匹配轮询次数
    /**
     * Remaining payment time in seconds, as reported by the server; startMessageTimer multiplies
     * it by 1000 to get milliseconds.
     */
    private var remainTimes: Long = 0 //总时间
    private var messageTimer: PaymentMessageCountDownTimer? = null
    /**
     * Keeps startMessageCountDown and cancelMessageCountDown from starting or cancelling the
     * message timer twice.
     */
    private var messageTimerRunning: Boolean = false
    private var viewModelSubject: SubjectObservable<PaymentListVM> = SubjectObservable<PaymentListVM>()
    private var interactor: PaymentInteractor
    private var navigator: PaymentNavigator
    private var paymentHelper: PaymentHelper
    /**
     * Used as a single 2-second delay before the next status query, since its onTick does nothing
     * and all work happens in onFinish.
     */
    private val queryResultTimer: PaymentQueryResultCountDown

    private var viewModel: PaymentListVM
    private val messageSubject: SubjectObservable<String>

    private var bookingId: Int = 0
    private var workerThread: Thread? = null
    /**
     * Set when a WeChat payload is launched. resume uses it to trigger a status query, and an
     * unfinished status then clears it instead of scheduling a retry.
     */
    private var wechatPaying: Boolean = false
    private var countDownMillis: Long = 0

    init {
        this.interactor = paymentInteractor
        this.navigator = paymentNavigator
        this.paymentHelper = paymentHelper
        this.queryResultTimer = PaymentQueryResultCountDown(2000, 2000)
        this.viewModel = PaymentListVM()
        this.messageSubject = SubjectObservable<String>()
    }

    /**
     * Runs on every countdown tick with the milliseconds left, and with 0 once time is up. The
     * formatted text is stored in the view model and pushed on messageSubject, not
     * viewModelSubject.
     */
    private fun showCountDownMessage(millis: Long) {
        this.countDownMillis = millis
        val time = String.format("请在%s内完成支付", TimeUtil.formatDuration(1000,millis))
        viewModel.paymentMessage = time
        messageSubject.emit(viewModel.paymentMessage)
    }

    /**
     * Rebuilds the channel items from the offered codes, using a set so repeated codes add one
     * item. Example: only alipay offered and index 0 gives position 1, a single checked Alipay
     * item, and selectedChannel "alipay". Any position other than 0 or 1 leaves both checks and
     * selectedChannel unchanged, but payType still shows the Alipay label.
     */
    private fun updatePaymentChannels(index: Int) {
        viewModel.selectorTypeList = ArrayList()
        val channelSet = mutableSetOf<String>()
        // A null or empty channel list leaves the selector empty but still emits the view model.
        if (channelList?.isNotEmpty() == true) {
            for (i in channelList!!.indices) {
                channelSet.add(channelList!![i].channelCode)
            }
        }
        // The list holds only the offered channels, wechat first, so without wechat index 0 is alipay.
        val position = if (index == 0 && !channelSet.contains("wechat") && channelSet.contains("alipay")) 1 else index
        payPosition = position
        val aliModel = PaymentListVM.PaymentChannelVM()
        val wxModel = PaymentListVM.PaymentChannelVM()
        if (channelSet.contains("wechat")) {
            wxModel.icon = R.drawable.online_pay_wechat
            wxModel.text = ResourceUtils.getString(R.string.online_pay_type_weChat)
            wxModel.isCheck = (position == 0)
            viewModel.selectorTypeList!!.add(wxModel)
        }

        if (channelSet.contains("alipay")) {
            aliModel.icon = R.drawable.online_pay_alipay
            aliModel.text = ResourceUtils.getString(R.string.online_pay_type_alipay)
            aliModel.isCheck = (position == 0)
            viewModel.selectorTypeList!!.add(aliModel)
        }
        // These assignments replace the isCheck values set above, so the final checks depend only
        // on position.
        if (position == 0) {
            selectedChannel = "wechat"
            wxModel.isCheck = true
            aliModel.isCheck = false
        } else if (1 == position) {
            wxModel.isCheck = false
            aliModel.isCheck = true
            selectedChannel = "alipay"
        }
        viewModel.isShowError = false
        // Kotlin's toString on a null receiver gives the text "null", so a missing entity or
        // amount shows up that way.
        viewModel.payMoney = bookingEntity?.amount.toString()
        viewModel.payType = ResourceUtils.getString(if (position == 0) R.string.online_pay_type_weChat else R.string.online_pay_type_alipay)
        viewModelSubject.emit(viewModel)
    }

    /**
     * Request payment channels.
     */
    private fun requestPaymentChannels() {
        // When offline, no request is made and the view model switches to its error state.
        if (Utils.isNetworkConnected()) {
            navigator.showLoader()
            interactor.loadChannelList(bookingId, this)
        } else {
            viewModel.isShowError = true
            viewModelSubject.emit(viewModel)
        }
    }

    /**
     * Interrupting the offline wait thread stops its delayed dismiss event from being posted. The
     * query and message timers are then cancelled.
     */
    private fun stopTimers() {
        if (null != workerThread) {
            if (workerThread!!.isAlive) {
                workerThread!!.interrupt()
            }
        }
        cancelQueryTimer()
        cancelMessageCountDown()
    }

    /**
     * Retry query result.
     */
    private fun retryQueryResult() {
        // The check is <= 5, so six retries are scheduled (counts 0 to 5). On the seventh call the
        // count is 6, so timers stop and the booking detail is asked to refresh.
        if (queryRetryCount <= 5) {
            this.queryResultTimer.start()
            this.queryTimerRunning = true
            queryRetryCount++
        } else {
            stopTimers()
            RxBus.getInstance().post(MsgEvent<Any>("refresh_booking_detail_key"))
        }
    }

    private fun cancelQueryTimer() {
        if (queryTimerRunning) {
            queryResultTimer.cancel()
            queryTimerRunning = false
        }
    }

    /**
     * Show timeout dialog.
     */
    private fun showTimeoutDialog() {
        // The dialog's confirm forwards to notifyConfirmChannel only when confirmType is 0.
        // selectChannel below runs right away, before any confirmation.
        navigator.showPaymentLastTimerDialog(object : PaymentNavigator.OnDialogConfirmClickListener {
            override fun onConfirm() {
                if (confirmType == 0) {
                    navigator.notifyConfirmChannel()
                }
            }
        })
        navigator.selectChannel(confirmType)
    }

    /**
     * Start message timer.
     */
    private fun startMessageTimer() {
        // Example: remainTimes 900 makes a 900000 ms timer that ticks each second. The new timer
        // replaces the stored reference, but it is started only if the running flag is false.
        messageTimer = PaymentMessageCountDownTimer(1000 * remainTimes, 1000)
        startMessageCountDown()
    }

    /**
     * Start message count down.
     */
    private fun startMessageCountDown() {
        // The flag is set even when no timer exists, so a later start call does nothing until
        // cancel resets it.
        if (!messageTimerRunning) {
            if (null != messageTimer) {
                messageTimer!!.start()
            }
            this.messageTimerRunning = true
        }
    }

    /**
     * Cancel message count down.
     */
    private fun cancelMessageCountDown() {
        if (messageTimerRunning) {
            if (null != messageTimer) {
                messageTimer!!.cancel()
            }
            this.messageTimerRunning = false
        }
    }

    /**
     * Gets booking entity.
     *
     * @return the booking entity
     */

    fun getBookingEntity(): BookingPaymentEntity? {
        return bookingEntity
    }

    /**
     * Sets confirm type.
     *
     * @param confirmType the confirm type
     */


    fun setConfirmType(confirmType: Int) {
        this.confirmType = confirmType
    }

    /**
     * On request error.
     *
     * @param type          the type
     * @param errorMessage the error message
     */


    override fun onRequestError(type: Int, errorMessage: String?) {
        // The loader is hidden for every error type. Type 4097 shows the error view, 4099
        // broadcasts a payment failure, and other types are ignored.
        navigator.hideLoader()
        when (type) {
            4097 -> {
                viewModel.isShowError = true
                viewModelSubject.emit(viewModel)
            }
            4099 -> RxBus.getInstance().post(MsgEvent<Any>("payment_result_for_fail"))
            else -> {
            }
        }
    }

    /**
     * Start payment.
     *
     * @param context the context
     */

    override fun startPayment(context: Context) {
            // A missing app shows a toast and returns before the loader or the request. Positions
            // other than 0 and 1 skip the check and leave payChannel unchanged.
            when (payPosition) {
                0 -> {
                    Logger.d("WECHAT_PAY_POSITION")
                    bookingEntity?.payChannel = "wechat"
                    if (!PaymentUtils.isWeChatInstalled(context)) {
                        Logger.d(ResourceUtils.getString(R.string.payment_not_install_wechat))
                        CustomShowToast.getInstance().show(R.string.payment_not_install_wechat)
                        return
                    }
                }
                1 -> {
                    Logger.d("ALI_PAY_POSITION")
                    bookingEntity?.payChannel = "alipay"
                    if (!PaymentUtils.isAlipayInstalled(context)) {
                        Logger.d(ResourceUtils.getString(R.string.payment_not_install_alipay))
                        CustomShowToast.getInstance().show(R.string.payment_not_install_alipay)
                        return
                    }
                }
                else -> {
                }
            }
            navigator.showLoader()
            // The request entity is stamped with a fixed channel code and the bookingId field from
            // setBookingId before it is sent.
            bookingEntity?.channelCode = "OYO-APP-ANDROID"
            bookingEntity?.bookingId = bookingId
            interactor.loadSignature(bookingEntity, this)
    }

    /**
     * On booking created.
     *
     * @param bookingNowPayment the booking now payment
     */

    fun onBookingCreated(bookingNowPayment: BookingNowPayment?) {
        // Adopts the entity from the creation response and keeps the whole response. Status
        // queries and retryPayment read their booking id from it. A null response is ignored.
        if (null != bookingNowPayment) {
            bookingEntity = bookingNowPayment.bookingPaymentEntity
            this.bookingNowPayment = bookingNowPayment
            interactor.loadSignature(bookingEntity, this)
        }
    }

    /**
     * On payment result loaded.
     *
     */
    override fun onPaymentResultLoaded(response: PaymentBookingResultResponse?) {
        Logger.d("onPaymentBookingQueryResultSuccess")
        val payStatus: Int? = response?.payStatus
        // Status 1 or 2 counts as settled and triggers a detail refresh. Otherwise a pending
        // WeChat flow gets just this one query and its flag is cleared, while any other case
        // schedules a delayed retry.
        if (payStatus == 1 || payStatus == 2 ) {
            RxBus.getInstance().post(MsgEvent<Any>("refresh_booking_detail_key"))
        } else {
            if (wechatPaying) {
                wechatPaying = false
            } else {
                retryQueryResult()
            }
        }
    }

    /**
     * On channel list loaded.
     *
     */
    override fun onChannelListLoaded(response: PaymentChannelResponse?) {
        // If response is null, the !! on remainTimes throws a NullPointerException.
        navigator.hideLoader()
        channelList = response?.list
        // Zero or negative remaining time shows the expired message and dialog, and skips both the
        // countdown and the channel list update.
        if (response?.remainTimes!! <= 0) {
            showCountDownMessage(0)
            showTimeoutDialog()
            return
        }
        remainTimes = response.remainTimes
        Logger.d(remainTimes.toString())
        startMessageTimer()
        updatePaymentChannels(payPosition)
    }

    /**
     * Sets booking entity.
     *
     * @param bookingEntity the booking entity
     */
    fun setBookingEntity(bookingEntity: BookingPaymentEntity?) {
        this.bookingEntity = bookingEntity
    }

    /**
     * On query payment result.
     *
     * @param paymentMethod the pay channel
     */


    override fun onQueryPaymentResult(paymentMethod: String) {
        // Online, a query is sent only when creation data with an entity exists, and it uses that
        // entity's bookingId rather than the bookingId field. Offline, a background thread waits 6
        // seconds and then posts the dismiss key, and the key is posted at once if the thread
        // cannot be started.
        if (Utils.isNetworkConnected()) {
            var payBookingId = 0
            if (bookingNowPayment != null) {
                if (bookingNowPayment!!.bookingPaymentEntity != null) {
                    payBookingId = bookingNowPayment!!.bookingPaymentEntity!!.bookingId
                    interactor.loadPaymentResult(payBookingId, PayApiTrack(paymentMethod), this)
                }
            }
        } else {
            try {
                workerThread = Thread {
                    try {
                        Thread.sleep(6000)
                        RxBus.getInstance().post(MsgEvent<Any>("selector_payment_channel_not_network_dismiss_dialog_key"))
                    } catch (e: InterruptedException) {
                        // stopped by stopTimers()
                    }
                }
                workerThread!!.start()
            } catch (e: Exception) {
                RxBus.getInstance().post(MsgEvent<Any>("selector_payment_channel_not_network_dismiss_dialog_key"))
            }

        }
    }

    /**
     * On signature loaded.
     *
     * @param payChannel the pay channel
     * @param response   the response
     */
    override fun onSignatureLoaded(payChannel: String, response: PaymentBookingResponse?) {
        // With a null sdkKey only the loader is hidden and the response stored. Any live helper
        // subscription is unregistered before a new listener is registered.
        navigator.hideLoader()
        bookingResponse = response
        if (response?.sdkKey != null) {
            val disposable = paymentHelper.getDisposable()
            if (disposable != null && !disposable.isDisposed) {
                RxBus.getInstance().unregister(paymentHelper.getDisposable())
            }
            if ("wechat" == payChannel) {
                wechatPaying = true
                val gson = Gson()
                // Serialising sdkKey to JSON and parsing it back turns whatever object it holds
                // into a typed WxPayResultBean. An empty prepayid launches nothing, yet
                // wechatPaying stays true.
                val json = gson.toJson(response.sdkKey)
                val wxPayResultBean = gson.fromJson(json, WxPayResultBean::class.java)
                if (!TextUtils.isEmpty(wxPayResultBean.prepayid)) {
                    paymentHelper.listenPaymentCallback(
                            wxPayResultBean.prepayid!!)
                    navigator.payWithWeChat(wxPayResultBean)
                }
            } else if ("alipay" == payChannel) {
                // Alipay results are awaited under the fixed key "pay_ali_result_key", and the
                // payload is passed as its string form.
                paymentHelper.listenPaymentCallback("pay_ali_result_key")
                val sdkKey = response.sdkKey.toString()
                navigator.payWithAlipay(sdkKey)
            }
        }
    }

    /**
     * Sets wechat paying.
     *
     * @param wechatPaying the wechat paying
     */

    fun setWechatPaying(wechatPaying: Boolean) {
        this.wechatPaying = wechatPaying
    }

    /**
     * Gets confirm type.
     *
     * @return the confirm type
     */

    fun getConfirmType(): Int {
        return confirmType
    }

    /**
     * Sets booking id.
     *
     * @param bookingId the booking id
     */

    fun setBookingId(bookingId: Int) {
        this.bookingId = bookingId
    }

    /**
     * Gets message subject.
     *
     * @return the message subject
     */

    override fun getMessageSubject(): SubjectObservable<String> {
        return messageSubject
    }

    override fun setPayPosition(position: Int) {
        // updatePaymentChannels may replace this value with 1 when WeChat is not offered.
        payPosition = position
        updatePaymentChannels(position)
    }

    /**
     * Gets view model subject.
     *
     * @return the view model subject
     */

    fun getViewModelSubject(): SubjectObservable<PaymentListVM> {
        return viewModelSubject
    }

    override fun notifyPayCreateResult() {
        RxBus.getInstance().post(MsgEvent<Any>("pay_create_result_to_detail"))
    }

    /**
     * Does nothing without creation data. Otherwise it notifies CCUtil with the booking id, hotel
     * id and booking number, then queries the status at once using the entity's payChannel.
     */
    override fun retryPayment() {
        var payBookingId = 0
        if (bookingNowPayment != null) {
            if (bookingNowPayment!!.bookingPaymentEntity != null) {
                payBookingId = bookingNowPayment!!.bookingPaymentEntity!!.bookingId


                CCUtil.notifyPaymentRetry(payBookingId,bookingNowPayment!!.hotelId,bookingNowPayment!!.bookingNo)
                onQueryPaymentResult(bookingEntity?.payChannel ?: "")
            }
        }
    }

    /**
     * Pause.
     */
    override fun pause() {
        super.pause()
        // Both timers and the offline wait thread are stopped while the screen is paused.
        stopTimers()
    }

    /**
     * Resume.
     */
    override fun resume() {
        super.resume()
        // Each resume reloads the channels, which restarts the countdown from the server's current
        // remaining time. A WeChat flow in progress also gets a status query.
        requestPaymentChannels()
        if (wechatPaying) {
            onQueryPaymentResult(bookingEntity?.payChannel ?: "")
        }
    }

    /**
     * Start.
     */
    override fun start() {
        super.start()
    }

    /**
     * Stop.
     */
    override fun stop() {
        super.stop()
        // Also stops the interactor, beyond the base presenter's stop.
        interactor.stop()
    }

    /**
     * The type Payment query result count down.
     */
    inner class PaymentQueryResultCountDown/**
     * Instantiates a new Payment query result count down.
     *
     * @param millisInFuture    the millis in future
     * @param countDownInterval the count down interval
     */
    (millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            // The flag is cleared before querying so a following retryQueryResult can start the
            // timer again.
            queryTimerRunning = false
            onQueryPaymentResult(getBookingEntity()?.payChannel ?: "")
        }
    }

    /**
     * The type Payment message count down timer.
     */
    inner class PaymentMessageCountDownTimer/**
     * Instantiates a new Payment message count down timer.
     *
     * @param millisInFuture    the millis in future
     * @param countDownInterval the count down interval
     */
    (millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Each one-second tick refreshes the remaining-time message.
            showCountDownMessage(millisUntilFinished)
        }

        override fun onFinish() {
            // When time runs out, 0 is shown and the timeout dialog opens, the same as when the
            // server reports no time left.
            showCountDownMessage(0)
            showTimeoutDialog()
        }
    }

    companion object
}
