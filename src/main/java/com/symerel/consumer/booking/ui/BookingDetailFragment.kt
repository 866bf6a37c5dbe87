/*
 * Shows one booking's details and lets the guest edit the guest name, phone and expected arrival
 * time while the booking is editable. onCreate builds a presenter from a navigator and an
 * interactor. onViewCreated passes the booking id, hotel id and booking number from the arguments
 * to that presenter, requests the booking and subscribes to the presenter's observables. Each
 * emitted BookingDetailsVM is drawn by updateViewAttribute and updateWidgets, which also set the
 * edit mode and, through checkUserStatus, the real-name or member-center prompt. Edits go out
 * through presenter.updateBooking and their reply comes back on updateBookingData; payment rows
 * are rebuilt from PaymentListVM, and a bus event or a return from real-name authentication
 * triggers a new fetch.
 */
package com.symerel.consumer.booking.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import androidx.core.content.ContextCompat
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import cn.symerel.android.core.image.DisplayImageOptions
import cn.symerel.android.core.image.ImageLoaderManager

import com.makeramen.roundedimageview.RoundedImageView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.symerel.booking.R
import com.symerel.consumer.account.route.MemberCenterRequest
import com.symerel.consumer.account.route.RealAuthRequest
import com.lormevan.consumer.activity.BaseActivity
import com.symerel.consumer.base.BaseTitleInterfacesListener
import com.symerel.consumer.base.DisposableObserver
import com.symerel.consumer.booking.BookingInteractor
import com.symerel.consumer.booking.BookingNavigator
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailMemberCenterEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailRealNameAuthenticationEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailUSelectTimeEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailUserNameEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailUserPhoneEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ViewBookingDetailScreenEvent
import com.symerel.consumer.booking.diglog.ArrivalTimePickerDialog
import com.symerel.consumer.booking.model.BookingEditResponse
import com.symerel.consumer.booking.presenter.BookingPresenter
import com.symerel.consumer.booking.presenter.BookingPresenterImpl
import com.symerel.consumer.booking.viewmodel.BookingDetailsVM
import com.symerel.consumer.payment.model.PaymentListVM
import unnamed.BaseFragment
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.ui.stub.TextWatcherStub
import com.symerel.consumer.ui.view.TipsCard
import com.symerel.consumer.utils.ImageUrlUtils
import unnamed.ResourceUtils
import com.symerel.consumer.utils.Utils
import com.symerel.consumer.widgets.CustomShowToast

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

import oyo.consumer.com.baselibrary.util.LoggerUtil

/**
 * Taps on every view registered in initWidgetsEvent land in onClick and are routed by view id. The
 * presenter does the work and pushes its results back through the observables subscribed in
 * initWidgetsEvent.
 */
@NBSInstrumented
class BookingDetailFragment : BaseFragment(), View.OnClickListener, BaseTitleInterfacesListener {

    override fun getScreenName(): String = "BookingDetailFragment"

    override fun requiresLogin(): Boolean = false
    /**
     * Set by updateWidgets and true only when bookingStatus is 0. The text watchers on the name
     * and phone fields toggle their commit buttons only while it is true.
     */
    private var isBookingEditStatus: Boolean = false//是否在编辑状态下
    /**
     * Last memberAuth value from a booking model. It is reused when the reply to an edit carries
     * only the person flag.
     */
    private var isUserAuthentication:Boolean=false
    /**
     * Check-in day as yyyy-MM-dd, copied from vm.checkIn. Both the time picker and the
     * current-time subscription parse it, so a booking update must fill it before either of them
     * runs.
     */
    private var checkInDate:String?=null
    /**
     * Arrival time in yyyy-MM-dd HH:mm form, taken from the booking. When it is empty, the screen
     * shows a default 18:00 label instead.
     */
    private var arrivalTime:String?=null
    /**
     * Label built when an arrival time is confirmed: the date part formatted as MM月dd日, then a
     * space, then the time, such as 20:00. It is written to tvArrivalTime only after the update
     * reply comes back with a non-empty message that is not one of the two failure keys.
     */
    private var changedSelectorTimer:String?=null
    /**
     * True while the success pop is showing and its five-second timer is running. onStop and the
     * name commit read it to know whether there is a timer to cancel.
     */
    private var isShowEditUserNameTip:Boolean=false
    /**
     * Set when the real-name authentication page is opened, so that onResume refetches the booking
     * once when the user returns.
     */
    private var isValidationUser:Boolean=false
    /**
     * Written only by checkUserStatus. The initial -1 matches neither case in onClick, so the tip
     * does nothing until a booking has been drawn.
     */
    private var isUserValidButtonJumpStatus:Int=-1//实名认证状态跳转状态:-1:初始；0：会员中心；1：实名认证页面；

    /**
     * Created in onCreate only when the host is a BaseActivity and null otherwise, which is why
     * every use goes through ?.
     */
    private var showEditUserNameTipCountDownTimer:ShowEditUserNameTipCountDownTimer?=null

    /**
     * Bus subscription created in initUpdatePayResultEvent and handed back to RxBus in
     * onDestroyView.
     */
    private var disposable: Disposable? = null

    /**
     * Latest booking model. The update reply uses it to put back the old name or phone after a
     * failed edit.
     */
    private var bookingDetailsVM: BookingDetailsVM? = null

    /**
     * 预计时间选择
     */
    private var arrivalTimePickerDialog: ArrivalTimePickerDialog? = null

    private lateinit var rootView: View

    /**
     * presenter
     */
    var presenter: BookingPresenter? = null


    /**
     * Order of steps: the arguments are read and the fetch is requested first, then the observers
     * and click listeners are attached, and the bus subscription comes last. All three steps need
     * the view that onCreateView has already built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidgetsData()
        initWidgetsEvent()
        initUpdatePayResultEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout comes from initWidgetsLayout and is kept in rootView; the value returned by
        // the base class is not used.
        rootView = inflater.inflate(initWidgetsLayout(), container, false)
        return rootView
    }

    override fun onStop() {
        super.onStop()
        // If the success pop is still showing, its timer is cancelled and the hide message the
        // timer would have sent is posted at once, so the pop is removed on stop.
        if(isShowEditUserNameTip){
            showEditUserNameTipCountDownTimer?.cancel()
            isShowEditUserNameTip=false
            handle.sendEmptyMessage(REFRESH_UI_TAG)
        }
    }

    override fun onDestroyView() {
        // Posts an empty MsgEvent, closes the screen event that onCreate opened, and returns the
        // bus subscription before the view is torn down; the presenter is stopped last.
        RxBus.getInstance().post(MsgEvent<String>(""))
        ViewBookingDetailScreenEvent(null, null, null).leave()
        RxBus.getInstance().unregister(disposable);
        super.onDestroyView()
        this.presenter?.stop()
    }

    override fun onPause() {
        super.onPause()
        this.presenter?.pause()
        // PersistentManager.n is called only when the host activity is finishing, not on every
        // pause.
        if (activity!!.isFinishing) {
            PersistentManager.n("")
        }
    }

    override fun onResume() {
        super.onResume()
        this.presenter?.resume()
        // The flag is cleared before the fetch, so later resumes do not refetch again.
        if(isValidationUser){
            isValidationUser=false
            this.presenter?.fetchBooking()
        }
    }

    override fun onStart() {
        super.onStart()
        this.presenter?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan mode shifts the window so the focused name or phone field stays visible when the
        // keyboard opens.
        this.activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Everything below needs a BaseActivity host. With any other host, presenter and the tip
        // timer stay null, every presenter call is skipped and no booking is loaded.
        if (this.activity is BaseActivity) {
            /**
             * navigator
             */
            val navigator = BookingNavigator(this.activity as BaseActivity)
            /**
             * interactor
             */
            val interactor = BookingInteractor()
            /**
             * presenter
             */
            this.presenter = BookingPresenterImpl(interactor, navigator)
            // When the host is the detail activity, it is given this same presenter instance.
            if(this.activity is OyoBookingDetailActivity ){
                (this.activity as OyoBookingDetailActivity).setBookingPresenter(presenter)
            }
            // Paired with the leave() call in onDestroyView.
            ViewBookingDetailScreenEvent(null, null, null).enter()
            // Runs for five seconds in one-second ticks. The ticks do nothing; only onFinish acts.
            showEditUserNameTipCountDownTimer= ShowEditUserNameTipCountDownTimer(
                    SHOW_EDIT_USER_NAME_ALL_TIMER,SHOW_EDIT_USER_NAME_INTERVAL_TIMER)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.oyoBookingDetailRoomsAmount, R.id.oyoBookingDetailAmountInfoLayout->{
                this.presenter?.showAmountInfo()
            }

            R.id.oyoBookingDetailsBottomCancel->{
                this.presenter?.onCancelClick()
            }

            R.id.oyoBookingDetailsBottomAgain->{
                this.presenter?.onBookingAgainClicked()
            }

            R.id.oyoBookingDetailHotelMap->{
                this.presenter?.onActionNavigation()
            }

            R.id.oyoBookingDetailLinkHotel->{
                this.presenter?.onActionCallHotel()
            }

            R. id.oyoBookingDetailHotelInfoLayout->{
                this.presenter?.onHotelInfoClicked()
            }

            R.id.oyoBookingDetailPayment->{
                this.presenter?.onBookingDetailFetchPaymentInfo(context)
            }

            R.id.oyoBookingDetailComment->{
                this.presenter?.onEvaluateAction()
            }

            R.id.deleteOrderBtn->{this.presenter?.onClickDeleteOrder()}

            /**
             * 预计入住时间
             */
            R.id.layoutArrivalTime->{
                ClickBookingDetailUSelectTimeEvent().post()
                this.showSelectTimeDialog()
            }

            /**
             * 编辑用户状态
             */
            R.id.layoutUserName,R.id.oyoBookingDetailUserName->{this.editUserName()}

            R.id.layoutUserPhone,R.id.oyoBookingDetailUserPhone->{this.editUserPhone()}

            /**
             * 预订信息修改按钮：完成
             */
            R.id.oyoBookingDetailUserNameImg->{
                // The button's label also records its state. editUserName sets it to
                // booking_edit_commit and defaultUserName sets it back to booking_edit_text, so a
                // label equal to the commit string means this tap submits.
                if(this.resources.getString(R.string.booking_edit_commit)==
                    this.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).text){

                    // Cancels the pending pop timer. The reply to this update calls
                    // checkUserStatus again, and that call decides what the prompt shows next.
                    if(isShowEditUserNameTip){
                        showEditUserNameTipCountDownTimer?.cancel()
                        isShowEditUserNameTip=false
                    }

                    // Only the name slot is filled and 1009 is the code passed with it; phone,
                    // date and time are sent empty. An empty field sends "", otherwise the trimmed
                    // text is sent.
                    this.presenter?.updateBooking(
                            if(TextUtils.isEmpty(this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).text)) "" else this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).text.toString().trim(),"","","",1009)
                    // Switches the button back to its edit label and hides the cursor right away,
                    // without waiting for the reply.
                    this.defaultUserName()
                }else{
                    this.editUserName()
                }
            }


            R.id.oyoBookingDetailUserPhoneImg->{
                if(this.resources.getString(R.string.booking_edit_commit) ==
                        this.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).text){
                    var isUserPhone=false
                    // The number is accepted only if it has exactly 11 characters, starts with 1
                    // and contains only digits, because Regex.matches must cover the whole text.
                    // For example, 13800000000 passes, while 23800000000 and the 10-digit
                    // 1380000000 fail.
                    isUserPhone=!TextUtils.isEmpty(this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).text)&&
                            this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).text.length==11&&
                            Regex("^1[0-9]*").matches(this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).text)
                    if(isUserPhone){
                        // Sends the phone with code 1010 together with the current trimmed name,
                        // so a phone commit also resends whatever is in the name field.
                        this.presenter?.updateBooking(
                                if(TextUtils.isEmpty(this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).text)) "" else this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).text.toString().trim(),
                                this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).text.toString(),"","",
                                1010)
                        this.defaultUserPhone()
                    }else{
                        // An invalid number is not sent, and the button keeps its commit label so
                        // the user can correct the number.
                        CustomShowToast.getInstance().show("请填写正确的手机号")
                    }
                }else{
                    this.editUserPhone()
                }
            }

            R.id.bookingDetailEditUserNameInfoTip->{
                // The values match the BOOKING_DETAIL_JUMP_* constants that checkUserStatus
                // writes; -1 falls through and does nothing.
                when(isUserValidButtonJumpStatus){
                    0 ->{
                        MemberCenterRequest().post()
                        ClickBookingDetailMemberCenterEvent().post()
                    }
                    1->{
                        RealAuthRequest().post()
                        ClickBookingDetailRealNameAuthenticationEvent().post()
                        // Makes onResume refetch the booking when the user comes back from the
                        // authentication page.
                        isValidationUser=true
                    }
                }
            }

        }
    }

    //页面布局
    override fun initWidgetsLayout(): Int {
        return R.layout.fragment_booking_detail_fragment_layout
    }

    //初始化控件数据
    override fun initWidgetsData() {
        // Each argument is used only if it is present with the expected type. A missing or
        // mistyped id becomes 0 and a missing number becomes "", and these fallback values are
        // still passed to the presenter.
        if(arguments!=null) {
            val bookingId = if (arguments!!.containsKey(OyoBookingDetailActivity.BOOKING_ID) && arguments!![OyoBookingDetailActivity.BOOKING_ID] is Int) {
                arguments!![OyoBookingDetailActivity.BOOKING_ID] as Int
            } else 0

            val bookingHotelId = if (arguments!!.containsKey(OyoBookingDetailActivity.BOOKING_HOTEL_ID) && arguments!![OyoBookingDetailActivity.BOOKING_HOTEL_ID] is Int) {
                arguments!![OyoBookingDetailActivity.BOOKING_HOTEL_ID] as Int
            } else 0

            val bookingNo = if (arguments!!.containsKey(OyoBookingDetailActivity.BOOKING_NO) && arguments!![OyoBookingDetailActivity.BOOKING_NO] is String) {
                arguments!![OyoBookingDetailActivity.BOOKING_NO] as String
            } else ""

            this.presenter?.setData(bookingId, bookingHotelId, bookingNo)
            this.presenter?.fetchBooking()

        }
    }

    override fun initWidgets() {
    }

    override fun initWidgetsEvent() {
        /**
         * dialog
         */
        arrivalTimePickerDialog = ArrivalTimePickerDialog(this.requireActivity())

        /**
         * 当前时间
         */
        this.addDisposable(this.presenter?.currentTimeObservable?.subscribe(object : DisposableObserver<String>() {
            // Sets the earliest hour the picker allows. If the date part of data is before the
            // check-in day, the whole day is open and the hour is 0. On or after the check-in day,
            // the hour comes from data read as yyyy-MM-dd HH:mm, so a time of 14:30 gives 14. An
            // empty string falls back to the device clock.
            override fun onUpdate(data: String) {
                if (data.isNotEmpty()) {
                    val doFormat = SimpleDateFormat("yyyy-MM-dd")
                    val date = doFormat.parse(data)
                    val curDateTime = date.time

                    // Depends on checkInDate having been filled by the last booking update.
                    val checkIn = doFormat.parse(checkInDate)
                    val checkInDateTime = checkIn.time

                    if (curDateTime < checkInDateTime) {
                        arrivalTimePickerDialog?.currentHour=0
                    } else {
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
                        // Date.hours is the local hour, and minutes are dropped, so 14:59 still
                        // gives 14.
                        arrivalTimePickerDialog?.currentHour = format.parse(data).hours
                    }
                } else {
                    arrivalTimePickerDialog?.currentHour = Date().hours
                }
            }
        }))

        /**
         * 订单详情
         */
        this.addDisposable(this.presenter?.bookingDetailsVmObservable?.subscribe(object : DisposableObserver<BookingDetailsVM>() {
            override fun onUpdate(vm: BookingDetailsVM) {
                this@BookingDetailFragment.updateViewAttribute(vm)
            }
        }))

        this.addDisposable(this.presenter?.paymentListVMObservable?.subscribe(object : DisposableObserver<PaymentListVM>() {
            override fun onUpdate(vm: PaymentListVM?) {
                this@BookingDetailFragment.updateViewData(vm)
            }
        }))

        this.addDisposable(this.presenter?.refreshPaymentLastTimer?.subscribe(object: DisposableObserver<String>(){
            // Each emitted value overwrites the status text that updateViewAttribute set from
            // statusText.
            override fun onUpdate(vm: String?) {
                val view = this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailStatusText)
                view?.text = vm
            }
        }))

        // Limits the name to 8 characters in total and rejects any insertion that contains a
        // character outside the allowed set of stringFilterChinese. Returning "" drops the whole
        // inserted text; returning null keeps it as typed.
        this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): String? {
                // Space left once the replaced range is removed. With 5 characters present and
                // nothing selected, 8 - (5 - 0) = 3, so pasting 4 characters is refused entirely
                // rather than cut down to 3.
                val desMaxNum = 8 - (dest!!.length - (dend - dstart))
                if (desMaxNum <= 0)
                    return ""
                if (desMaxNum < (end - start))
                    return ""
                //获取要处理的字符串的长度
                if (source!!.length == 0)
                    return ""

                //含有字母、汉字、撇号、连字符、空白以外的字符时拒绝输入
                for (i in start until end) {
                    // The check runs on the whole source, so one disallowed character anywhere in
                    // it rejects the entire insertion.
                    if (this@BookingDetailFragment.stringFilterChinese(source))
                        return ""
                }
                return null
            }
        })

        this.addDisposable(this.presenter?.updateBookingData?.subscribe(object : DisposableObserver<BookingEditResponse>() {
            override fun onUpdate(data: BookingEditResponse) {
                // The two failure keys put back the field's value from the last booking model. Any
                // other non-empty message shows the pending arrival-time label, and an empty
                // message triggers a full refetch.
                when(data.message){
                    "update_username_fail" ->{ this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).setText(bookingDetailsVM?.guestName) }
                    "update_user_phone_fail" ->{ this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).setText(bookingDetailsVM?.guestPhone) }
                    else->{
                        if (!TextUtils.isEmpty(data.message)) {
                            if(changedSelectorTimer!=null)
                                this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.tvArrivalTime).text= changedSelectorTimer
                        } else this@BookingDetailFragment.presenter?.fetchBooking()
                    }
                }

                // A missing person flag counts as false; together with memberAuth true, that shows
                // the success pop.
                val isPerson= data.person?:false
                this@BookingDetailFragment.checkUserStatus(this@BookingDetailFragment.isUserAuthentication,isPerson)
            }
        }))

        // While the booking is editable, each field's commit button is shown only when its text is
        // non-empty. The setText calls in updateViewAttribute also pass through these watchers.
        this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).addTextChangedListener(object : TextWatcherStub() {
            override fun afterTextChanged(s: Editable?) {
                if(this@BookingDetailFragment.isBookingEditStatus) {
                    this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).visibility=
                            if(TextUtils.isEmpty(this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).text)) View.GONE else View.VISIBLE
                }
            }
        })

        this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).addTextChangedListener(object : TextWatcherStub() {
            override fun afterTextChanged(s: Editable?) {
                if(this@BookingDetailFragment.isBookingEditStatus) {
                    this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).visibility=
                            if(TextUtils.isEmpty(this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).text)) View.GONE else View.VISIBLE
                }
            }
        })

        // All of these views route their taps to onClick, and only views registered here react to
        // taps.
        this.requireView().findViewById<RelativeLayout>(R.id.oyoBookingDetailAmountInfoLayout).setOnClickListener(this)
        this.requireView().findViewById<TextView>(R.id.oyoBookingDetailRoomsAmount).setOnClickListener(this)

        this.requireView().findViewById<TextView>(R.id.oyoBookingDetailsBottomCancel).setOnClickListener(this)
        this.requireView().findViewById<TextView>(R.id.oyoBookingDetailsBottomAgain).setOnClickListener(this)

        this.requireView().findViewById<RelativeLayout>(R.id.oyoBookingDetailHotelMap).setOnClickListener(this)
        this.requireView().findViewById<RelativeLayout>(R.id.oyoBookingDetailLinkHotel).setOnClickListener(this)

        this.requireView().findViewById<RelativeLayout>(R.id.oyoBookingDetailHotelInfoLayout).setOnClickListener(this)
        this.requireView().findViewById<TextView>(R.id.oyoBookingDetailPayment).setOnClickListener(this)
        this.requireView().findViewById<TextView>(R.id.oyoBookingDetailComment).setOnClickListener(this)
        this.requireView().findViewById<TextView>(R.id.deleteOrderBtn).setOnClickListener(this)

        /**
         * 预计入住时间
         */
        this.requireView().findViewById<RelativeLayout>(R.id.layoutArrivalTime).setOnClickListener(this)

        /**
         * 点击用户姓名编辑状态改变
         */
        this.requireView().findViewById<LinearLayout>(R.id.layoutUserName).setOnClickListener(this)
        this.requireView().findViewById<LinearLayout>(R.id.layoutUserPhone).setOnClickListener(this)

        this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).setOnClickListener(this)
        this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).setOnClickListener(this)

        this.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).setOnClickListener(this)
        this.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).setOnClickListener(this)
        //实名认证或会员中心跳转
        this.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoTip).setOnClickListener(this)


        // ACTION_DOWN enters edit mode. Returning false leaves the event to the EditText, so focus
        // and cursor placement still happen.
        this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if(event.action == MotionEvent.ACTION_DOWN){
                    this@BookingDetailFragment.editUserName()
                }
                return false
            }
        })

        this.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if(event.action == MotionEvent.ACTION_DOWN){
                    this@BookingDetailFragment.editUserPhone()
                }
                return false
            }
        })

    }

    //返回事件
    override fun onBackPressed() : Boolean{
        // The presenter is told about the back press first; the return value still comes from
        // BaseFragment.
        this.presenter?.onBackEventListener()
        return super.onBackPressed()
    }

    /**
     * Applies a booking model in this order: state-dependent widgets through updateWidgets, then
     * the hour-room layout, then the plain text fields, the tips and the arrival-time label.
     */
    private fun updateViewAttribute(vm: BookingDetailsVM) {
        bookingDetailsVM = vm

        // The error image is hidden only when isShowError is false; a true value leaves both views
        // as they were.
        if (!vm.isShowError!!) {
            this@BookingDetailFragment.requireView().findViewById<ImageView>(R.id.bookingDetailError).visibility = View.GONE
            this@BookingDetailFragment.requireView().findViewById<ScrollView>(R.id.bookingDetailContentLayout).visibility = View.VISIBLE
        }

        // Runs before the name and phone texts are set further down, so its empty-field check sees
        // whatever the fields held from the previous model. The setText calls that follow then run
        // the text watchers again.
        this.updateWidgets(vm)

        // Hour rooms show the time range instead of the night count. They also hide the
        // arrival-time row, overriding updateWidgets, which makes that row visible for editable
        // bookings.
        if(vm.isHourRoom) {
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.oyoBookingDetailCheckInTimerLayout).visibility=View.VISIBLE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailNight).visibility=View.GONE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailCheckInTimer).text=vm.rangeTimer
            this@BookingDetailFragment.requireView().findViewById<RelativeLayout>(R.id.layoutArrivalTime).visibility=View.GONE

        }else {
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.oyoBookingDetailCheckInTimerLayout).visibility=View.GONE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailNight).visibility=View.VISIBLE
        }

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailStatus).text = vm.bookingStatusTitle ?: ""
        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailStatusText).text = vm.statusText ?: ""
        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailRoomsAmount).text = vm.payable_amount ?: ""

        vm.hotelImage?.also {
            // The image URL is first sized to "thumb". With no hotel image, the view keeps
            // whatever it showed before.
            val image = ImageUrlUtils.getSizedUrl(it, "thumb")

            ImageLoaderManager.getInstance().displayImage(
                    this.activity,
                    image,
                    this@BookingDetailFragment.requireView().findViewById<RoundedImageView>(R.id.oyoBookingDetailFragmentHotelImage),
                    DisplayImageOptions.Builder().placeholder(R.drawable.booking_detail_default_image).build())
        }

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailFragmentHotelName).text = vm.hotelName?:""

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailHotelAddress).text = vm.hotelAddress?:""

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailFragmentRoomsName).text = vm.roomModel ?: ""

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailRoomsCount).text = vm.showRoomNumber ?: ""

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailCheckInTime).text = vm.checkInTime ?: ""

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailCheckOut).text = vm.checkOutTime ?: ""

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailNight).text = vm.numberOfDaysText ?: ""

        this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).setText(vm.guestName ?: "")

        this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).setText(vm.guestPhone ?: "")

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailPaymentType).text = vm.payType ?: ""

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailCreateTime).text = vm.bookingCreateTime ?: ""

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailBookingNo).text = vm.OrderNo ?: ""

        // The tip area is cleared and rebuilt: the first rule becomes the title and the rest
        // become the list, so three rules give a title plus two tips. An empty list still adds a
        // card with no title.
        vm.reformRule?.also {
            // Without a context, no card is built and the old one stays in place.
            if (this@BookingDetailFragment.context != null) {
                this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailTipLayout).removeAllViews()

                val tipsView = TipsCard(this@BookingDetailFragment.context!!)
                if(it.size!=0)
                    tipsView.setTipsTitle(it[0])
                if(it.size>1)
                    tipsView.showTips(it.takeLast(it.size-1))
                this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailTipLayout).addView(tipsView)
            }
        }

        // Stored for the time picker and the current-time subscription.
        this.checkInDate=vm.checkIn
        this.arrivalTime=vm.arrivalTime
        // A stored arrival time is reformatted from yyyy-MM-dd HH:mm to MM月dd日 HH:mm for display.
        if(!TextUtils.isEmpty(arrivalTime)){
            val doFormat =SimpleDateFormat("MM月dd日 HH:mm")
            val checkIn = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(arrivalTime)
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.tvArrivalTime).text = doFormat.format(checkIn)
        }else{
            // With no arrival time, the last three characters of checkInTime are replaced by "
            // 18:00". A value of 3 characters or fewer leaves the label unchanged.
            if((vm.checkInTime?.length?:0)>3){
                this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.tvArrivalTime).text = vm.checkInTime!!.substring(0, vm.checkInTime!!.length - 3) + " 18:00"
            }
        }
    }

    /**
     * 更新支付方式View
     */
    private fun updateViewData(vm: PaymentListVM?) {
        // The channel list is cleared first, so a null or empty model leaves no stale rows behind.
        this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.oyoBookingDetailSelectorPaymentChannelLayout).removeAllViews()
        if ((vm != null) && vm.selectorTypeList.isNotEmpty()) {
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.oyoBookingDetailPaymentLayout).visibility = View.VISIBLE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailPayment).visibility = View.VISIBLE

            val typeSize = vm.selectorTypeList.size
            // initOnPayItem adds each row itself, and a divider is appended after every row, the
            // last one included. The row's index is given to its click listener.
            for (i in 0 until typeSize) {
                val type = vm.selectorTypeList[i]
                this.initOnPayItem(type.isCheck, type.icon, type.text, i)
                this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.oyoBookingDetailSelectorPaymentChannelLayout).addView(this.initLinear())
            }
        } else {
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.oyoBookingDetailPaymentLayout).visibility = View.GONE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailPayment).visibility = View.GONE
        }

    }


    /**
     * 更新订单状态相关控件
     */
    private fun updateWidgets(vm: BookingDetailsVM) {
        // Status 0 is the only editable state. In it, the fields and their layouts are enabled,
        // the arrival time can be picked, and the prompt follows the member's authentication
        // flags.
        if (vm.bookingStatus == 0) {
            isBookingEditStatus=true
            this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).isEnabled = true
            this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).isEnabled = true

            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.layoutUserName).isEnabled = true
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.layoutUserPhone).isEnabled = true

            this@BookingDetailFragment.requireView().findViewById<RelativeLayout>(R.id.layoutArrivalTime).visibility = View.VISIBLE

            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).visibility = View.VISIBLE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).visibility = View.VISIBLE

            this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).hint="请填写入住人姓名"
            this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).hint="请填写联系手机"

            // Both commit buttons are hidden only when both fields are empty; if either field has
            // text, both buttons are shown.
            if(TextUtils.isEmpty(this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).text)&&
                    TextUtils.isEmpty(this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).text)){
                this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).visibility=View.GONE
                this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).visibility=View.GONE
            }else{
                this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).visibility=View.VISIBLE
                this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).visibility=View.VISIBLE
            }

            this.isUserAuthentication=vm.memberAuth//实名认证状态
            // Not authenticated shows the real-name tip; authenticated without person shows the
            // five-second pop; authenticated with person shows the member-center tip.
            this@BookingDetailFragment.checkUserStatus(vm.memberAuth,vm.person)


        } else {
            isBookingEditStatus=false
            this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).isEnabled = false
            this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).isEnabled = false

            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.layoutUserName).isEnabled = false
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.layoutUserPhone).isEnabled = false

            this@BookingDetailFragment.requireView().findViewById<RelativeLayout>(R.id.layoutArrivalTime).visibility = View.GONE

            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).visibility=View.GONE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).visibility=View.GONE

            this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).hint=""
            this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).hint=""

            // With both flags false, this call takes the real-name branch, which shows the tip and
            // sets the jump status to 1. The next lines then hide the tip and the pop, so the
            // order of these calls matters.
            this@BookingDetailFragment.checkUserStatus(false)

            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoPop).visibility=View.GONE
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoTip).visibility=View.GONE
        }

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.tvRoomKeep)?.also {
            // Shown only for online payment with paymentStatus 1.
            it.visibility = if (vm.isOnLinePay && vm.paymentStatus == 1) View.VISIBLE else View.GONE
        }

        this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.oyoBookingDetailPaymentLayout)?.also {
            it.visibility = if (vm.hideNowPay) View.GONE else View.VISIBLE
        }

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailsBottomCancel)?.also {
            it.visibility = if (vm.hideBookingCancel) View.GONE else View.VISIBLE
        }

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailsBottomAgain).visibility =
                if (vm.isShowAgain) View.VISIBLE else View.GONE

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailComment).visibility =
                if (vm.isShowComment) View.VISIBLE else View.GONE

        // The left bottom area disappears only when cancel, book-again and comment are all hidden;
        // the delete button is not part of this check.
        if(vm.hideBookingCancel&&!vm.isShowAgain&&!vm.isShowComment)
            this@BookingDetailFragment.requireView().findViewById<RelativeLayout>(R.id.oyoBookingDetailsBottomLayoutLeft).visibility=View.GONE
        else
            this@BookingDetailFragment.requireView().findViewById<RelativeLayout>(R.id.oyoBookingDetailsBottomLayoutLeft).visibility=View.VISIBLE

        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.deleteOrderBtn).visibility=if (vm.isShowDelete) View.VISIBLE  else View.GONE

        // When the flag is set, the cancel button is disabled, given the disabled background and
        // set to white text.
        if(vm.isCancelBookingDisable){
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailsBottomCancel)?.also {
                it.isEnabled = false
            }

            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailsBottomCancel)?.also {
                it.setBackgroundResource(R.drawable.drawable_bookings_item_operation_disable_shape)
            }

            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailsBottomCancel)?.also {
                it.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * 支付方式选择
     */
    private fun initOnPayItem(isCheck: Boolean, icon: Int?, text: String?, i : Int) {
        // Inflates one channel row without attaching it, then adds its
        // oyoBookingDetailPaymentChannelLayout view to the channel container. icon must be a
        // non-null drawable id and a context must exist, or the !! calls throw.
        val inflater: LayoutInflater = this.layoutInflater
        val view: View = inflater.inflate(R.layout.view_booking_detail_payment_channel_item_view, this.requireView().findViewById(R.id.oyoBookingDetailSelectorPaymentChannelLayout), false)

        val paymentChannelLayout = view.findViewById<FrameLayout>(R.id.oyoBookingDetailPaymentChannelLayout)
        val paymentChannelSelectorStatus = view.findViewById<CheckBox>(R.id.oyoBookingDetailPaymentChannelSelectorStatus)
        val paymentChannelText = view.findViewById<TextView>(R.id.oyoBookingDetailPaymentChannelText)

        paymentChannelText.text = text

        paymentChannelText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, icon!!), null, null, null)
        this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.oyoBookingDetailSelectorPaymentChannelLayout).addView(paymentChannelLayout)

        // The click reports only the row index to the presenter; here the checkbox state is set
        // solely from isCheck.
        paymentChannelLayout.setOnClickListener(InitOnPayItemListener(this, i))
        paymentChannelSelectorStatus.isChecked = isCheck
    }

    /**
     * Holds the row index for the click handler and keeps an explicit fragment reference in
     * addition to the inner-class one.
     */
    private inner class InitOnPayItemListener(val fragment: BookingDetailFragment, val number: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            run {
                fragment.presenter?.updatePaymentTypeList(number)
            }
        }
    }

    private fun initUpdatePayResultEvent() {
        // Receives every MsgEvent on the bus but acts only on the refresh_booking_detail_key key,
        // by refetching the booking; all other keys are ignored.
        this.disposable = RxBus.getInstance().toObservable(MsgEvent::class.java).subscribe(object : io.reactivex.functions.Consumer<MsgEvent<*>> {
            override fun accept(event: MsgEvent<*>?) {
                when (event?.key) {
                    "refresh_booking_detail_key" -> {
                        Log.e("rxbus", "onPaymentBookingQueryResultSuccess")
                        this@BookingDetailFragment.presenter?.fetchBooking()
                    }
                }
            }
        })
    }

    /**
     * Divider placed after each payment row: full width, 1dp high, with 8dp above and below, each
     * converted to pixels by Utils.dpToPx.
     */
    private fun initLinear(): View {
        val linear = View(this.activity)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(1f))
        linear.setBackgroundColor(ResourceUtils.getColor(R.color.color_eeeef5))
        layoutParams.setMargins(0, Utils.dpToPx(8f), 0, Utils.dpToPx(8f))
        linear.layoutParams = layoutParams
        return linear
    }

    /**
     * 选择时间页面
     */
    private fun showSelectTimeDialog() {
        // Called before the dialog is shown. The picker's currentHour is changed only by the
        // currentTimeObservable subscription in initWidgetsEvent.
        this.presenter?.pullCurrentTime()

        // The listener is replaced on every opening, so only the latest one handles a confirm.
        arrivalTimePickerDialog?.setOnConfirmListener(object : ArrivalTimePickerDialog.OnConfirmListener {
            override fun onConfirmClick(selectedTime: String?) {
                if (selectedTime == null || TextUtils.isEmpty(selectedTime))
                    return
                try {
                    val per=SimpleDateFormat("MM月dd日")
                    val doFormat = SimpleDateFormat("yyyy-MM-dd")
                    var checkIn : Date? = doFormat.parse(checkInDate)

                    // A selected time starting with "0" moves the date to the day after check-in:
                    // 01:30 is sent for check-in day plus one, while 20:00 stays on the check-in
                    // day.
                    if(selectedTime.startsWith("0")){
                        val calendar = Calendar.getInstance()
                        calendar.time = checkIn
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        checkIn=calendar.time
                    }

                    // Only the date and time are filled, with code 0. The time is cut to its first
                    // five characters, so 20:00:00 is sent as 20:00.
                    this@BookingDetailFragment.presenter?.updateBooking("","",doFormat.format(checkIn), if(selectedTime.length>=5) selectedTime.substring(0,5) else selectedTime ,0)

                    // The label waits here until the update reply arrives; updateBookingData then
                    // writes it to tvArrivalTime.
                    this@BookingDetailFragment.changedSelectorTimer=per.format(checkIn)+" " + if(selectedTime.length>=5) selectedTime.substring(0,5) else selectedTime

                } catch (exception: Exception) {
                    // A parse failure, including one caused by checkInDate not being set yet, is
                    // logged, and nothing is sent.
                    LoggerUtil.log("error", exception)
                }
            }
        })
        arrivalTimePickerDialog?.show()
    }

    companion object {
        /**
         * Values stored in isUserValidButtonJumpStatus and matched in onClick.
         */
        const val BOOKING_DETAIL_JUMP_MEMBER_CENTER=0
        const val BOOKING_DETAIL_JUMP_REALNAME_AUTHENTICATION=1

        /**
         * Message code for handle. Both the timer's finish and onStop send it to hide the pop.
         */
        const val REFRESH_UI_TAG = 4097
        /**
         * The pop stays for five seconds; the one-second interval only paces the ticks, which are
         * ignored.
         */
        const val SHOW_EDIT_USER_NAME_ALL_TIMER: Long=5_000L
        const val SHOW_EDIT_USER_NAME_INTERVAL_TIMER:Long=1_000L

        const val BOOKING_DETAIL_JUMP_REALNAME_AUTHENTICATION_REQUEST_CODE=0

    }

    /**
     * Returns true when at least one character of the trimmed text is outside the allowed class,
     * and the pattern is compiled again on every call. For example, "Anne" gives false and "Anne2"
     * gives true because of the digit.
     */
    private fun stringFilterChinese(str: CharSequence):Boolean{
        val regEx = "[^a-zA-Z'\u4e00-\u9fa5-\\s+]"//匹配字母、撇号、汉字、连字符、空白、加号以外的字符
        val emoji: Pattern = Pattern.compile(regEx)
        val emojiMatcher= emoji.matcher(str.toString().trim())
        return emojiMatcher.find()
    }

    /**
     * When the countdown ends, onFinish clears the flag and posts REFRESH_UI_TAG; the view change
     * itself is done in handle.
     */
    inner class ShowEditUserNameTipCountDownTimer(allTime: Long, interval: Long):CountDownTimer(allTime,interval){

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            this@BookingDetailFragment.isShowEditUserNameTip=false
            this@BookingDetailFragment.handle.sendEmptyMessage(REFRESH_UI_TAG)
        }
    }

    /**
     * Handles REFRESH_UI_TAG by hiding the pop if it is showing. requireView throws once the view
     * is gone, and the catch turns such a late message into a printed stack trace.
     */
    private var handle = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when(msg?.what){
                REFRESH_UI_TAG->{
                    try {
                        val isShow=this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoPop)
                        if((isShow!=null)&&(isShow.visibility==View.VISIBLE)) {
                            isShow.visibility = View.GONE
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The default values let the read-only branch of updateWidgets call this method with a single
     * argument. Every branch writes the tip texts, the tip and pop visibility and the timer state
     * together, so the prompt always matches the latest flags.
     */
    private fun checkUserStatus(isUserAuthentication:Boolean=false,isPerson:Boolean=false){
        if(!isUserAuthentication){//实名认证
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.bookingDetailEditInfoDescribe).text=
                    "实名后可享受奖励积分加倍"
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoTip).visibility= View.VISIBLE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.bookingDetailEditInfoOperation).text=
                    "实名认证"
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoPop).visibility= View.GONE

            showEditUserNameTipCountDownTimer?.cancel()
            isShowEditUserNameTip=false

            // The tip now opens real-name authentication when tapped.
            isUserValidButtonJumpStatus=BOOKING_DETAIL_JUMP_REALNAME_AUTHENTICATION
        }else if(isUserAuthentication&&!isPerson) {//显示成功
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.bookingDetailEditInfoDescribe).text=""
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoTip).visibility= View.GONE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.bookingDetailEditInfoOperation).text=""
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoPop).visibility= View.VISIBLE
            // isShowEditUserNameTip lets onStop and the name commit cancel this run.
            showEditUserNameTipCountDownTimer?.start()
            isShowEditUserNameTip=true

        }else{//会员中心
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.bookingDetailEditInfoDescribe).text= "会员预付入住可享奖励积分"
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoTip).visibility= View.VISIBLE
            this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.bookingDetailEditInfoOperation).text=
                    "会员中心"
            this@BookingDetailFragment.requireView().findViewById<LinearLayout>(R.id.bookingDetailEditUserNameInfoPop).visibility= View.GONE
            showEditUserNameTipCountDownTimer?.cancel()
            isShowEditUserNameTip=false
            // The tip now opens the member center when tapped.
            isUserValidButtonJumpStatus=BOOKING_DETAIL_JUMP_MEMBER_CENTER
        }
    }

    /**
     * Leaves edit mode for the name: hides the cursor and restores the edit label, so the next tap
     * on the button enters edit mode again.
     */
    private fun defaultUserName(){
        this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).isCursorVisible=false
        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).text=
                resources.getText(R.string.booking_edit_text)
    }

    private fun defaultUserPhone(){
        this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).isCursorVisible=false
        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).text=
                resources.getText(R.string.booking_edit_text)
    }

    /**
     * Enters edit mode. It is reached from a touch on the field, a tap on its layout or a tap on
     * the button showing the edit label. It puts the cursor at the end of the text, shows the
     * button only if there is text, and sets the commit label so the next button tap submits.
     */
    private fun editUserName(){
        ClickBookingDetailUserNameEvent().post()
        this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).isCursorVisible=true
        this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).setSelection(
                this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).text.length)
        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).visibility=
                if(TextUtils.isEmpty(this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserName).text)) View.GONE else View.VISIBLE
        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserNameImg).text=resources.getText(R.string.booking_edit_commit)

    }

    /**
     * Same steps as editUserName, applied to the phone field and its button.
     */
    private fun editUserPhone(){
        ClickBookingDetailUserPhoneEvent().post()
        this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).isCursorVisible=true
        this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).setSelection(
                this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).text.length)
        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).visibility=
                if(TextUtils.isEmpty(this@BookingDetailFragment.requireView().findViewById<EditText>(R.id.oyoBookingDetailUserPhone).text)) View.GONE else View.VISIBLE
        this@BookingDetailFragment.requireView().findViewById<TextView>(R.id.oyoBookingDetailUserPhoneImg).text=resources.getText(R.string.booking_edit_commit)
    }
}
