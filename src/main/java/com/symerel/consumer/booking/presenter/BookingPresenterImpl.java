/*
 * Drives a booking detail screen: it loads one booking through the interactor, turns the result
 * into view models and pushes them to subscribers through its SubjectObservable fields, while
 * navigation, dialogs, toasts and loaders go through the navigator. setData must run first,
 * because it seeds the booking ids that fetchBooking sends. The interactor is handed this
 * presenter, and the listener methods here, such as onBookingChanged, onPaymentTypeChannelResponse
 * and onError, take the results and failures. For an unpaid online booking, a countdown timer
 * rewrites the remaining-time text on each tick. When the timer runs out it enters the same cancel
 * path a user would, with the manual-cancel flag cleared. The payment channel list, the selected
 * position and the cancel dialog state live in fields and are rendered again whenever they change.
 */
package com.symerel.consumer.booking.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.symerel.android.core.AppContext;
import com.lormevan.consumer.api.model.SearchDate;
import cn.symerel.android.utils.CalendarUtil;

import com.orhanobut.logger.Logger;
import com.symerel.booking.R;
import com.symerel.consumer.ab.repos.AbRepoHotelDetailEditName;
import com.symerel.consumer.ab.repos.hoteldetail.AbRepoLoginAfterBooking;
import com.symerel.consumer.api.model.booking.BookingNowPayment;
import com.symerel.consumer.api.model.booking.CancellationChargeResponse;
import com.symerel.consumer.api.model.booking.OrderDetailModule;
import com.symerel.consumer.api.model.hotel.HotelLocation;
import com.symerel.consumer.api.model.payment.PaymentChannelResponse;
import com.symerel.consumer.api.request.ab.AbGetFlagsResponse;
import com.lormevan.consumer.base.BasePresenter;
import com.symerel.consumer.base.SubjectObservable;
import com.symerel.consumer.booking.BookingDataEventHelper;
import com.symerel.consumer.booking.BookingInteractor;
import com.symerel.consumer.booking.BookingNavigator;
import com.symerel.consumer.booking.PaymentUtils;
import com.symerel.consumer.booking.booking.ui.event.detail.ClickDeleteOrderConfirmEvent;
import com.symerel.consumer.booking.diglog.DeleteOrderDialog;
import com.symerel.consumer.booking.interfaces.BookingDetailResponseListener;
import com.symerel.consumer.booking.model.BookingEditResponse;
import com.symerel.consumer.booking.viewmodel.BookingCancelItemVM;
import com.symerel.consumer.booking.viewmodel.BookingCancelVM;
import com.symerel.consumer.booking.viewmodel.BookingDetailAmountInfoVM;
import com.symerel.consumer.booking.viewmodel.BookingDetailsVM;
import com.symerel.consumer.payment.model.PaymentListVM;
import com.symerel.consumer.managers.PersistentManager;
import com.symerel.consumer.modules.booking.BookingPaymentEntity;
import com.symerel.consumer.modules.booking.BookingUpdateRequestEntity;
import com.symerel.consumer.msg.MsgEvent;
import com.symerel.consumer.msg.RxBus;
import unnamed.NumberUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtil;
import com.symerel.consumer.utils.TimeUtil;
import com.symerel.consumer.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the view's presenter, as the interactor's response listener and as the delete dialog's
 * listener, so the dialog's confirm callback and every request result land back in this one
 * object.
 */
public class BookingPresenterImpl extends BasePresenter implements DeleteOrderDialog.DeleteOrderListener, BookingDetailResponseListener, BookingPresenter {

    /**
     * Where a view model is kept in a field, the same mutable instance is emitted each time, so
     * subscribers see earlier changes on the next emission.
     */
    private final SubjectObservable<BookingDetailsVM> bookingDetailsVmObservable = new SubjectObservable<>();
    private final SubjectObservable<BookingCancelVM> cancelVmObservable = new SubjectObservable<>();
    /**
     * Carries only the formatted remaining-time status text on each countdown tick, so that line
     * can be updated without emitting the whole details view model.
     */
    private final SubjectObservable<String> refreshPaymentLastTimer = new SubjectObservable<>();
    private final SubjectObservable<BookingEditResponse> updateBookingDataObservable = new SubjectObservable<>();
    private final SubjectObservable<String> currentTimeObservable = new SubjectObservable<>();
    private final SubjectObservable<BookingDetailAmountInfoVM> bookingDetailAmountInfoVMSubjectObservable = new SubjectObservable<>();
    /**
     * Emits null in place of a menu whenever the booking is not waiting on an online payment.
     */
    private final SubjectObservable<PaymentListVM> paymentListVMObservable = new SubjectObservable<>();
    /**
     * startCountDownTimer rebuilds this object, and isStartPaymentCountDownTimer records whether
     * the current instance was started.
     */
    private PendingPaymentCountDownTimer pendingPaymentCountDownTimer;
    /**
     * Obtained once in the constructor, with its listener pointed back at this presenter.
     */
    private DeleteOrderDialog deleteOrderDialog;

    /**
     * The current booking. setData creates it holding only ids, and onBookingChanged replaces it
     * with the full server record. Most handlers dereference it without a null check, so setData
     * has to come first.
     */
    private OrderDetailModule mBooking;
    /**
     * Reused across every fetch and changed in place, so any field a later response does not
     * reassign keeps its earlier value.
     */
    private BookingDetailsVM bookingDetailsVM = new BookingDetailsVM();
    private BookingDetailAmountInfoVM bookingDetailAmountInfoVM = new BookingDetailAmountInfoVM();
    private BookingInteractor mInteractor;
    private BookingNavigator mNavigator;
    /**
     * Cancel-dialog state. onCancelClick replaces it with a loading instance,
     * handleApplicableChargesResponse fills in its reasons, onCancellationItemSelected stores the
     * choice and onCancelBookingClick reads it.
     */
    private BookingCancelVM cancelVm;
    /**
     * Last cancellation-charge response. It is stored even when no cancel state exists to show it.
     */
    private CancellationChargeResponse response;

    protected final static String SCREEN_NAME = "booking_detail";
    private final int BOOKING_SUCCESS_STATUS_COMMENT_TAG = 0;


    /**
     * -1 in checkedPosition means no cancellation reason is chosen; a manual cancel then sends -1
     * as the reason id.
     */
    private static final int DEFAULT_CANCEL_POSITION = -1;

    /**
     * Last remaining-milliseconds value passed to updateCountTimer. It is 0 after the countdown
     * finishes.
     */
    private long paymentLastTime = 0L;

    // 当前的支付时间状态 -- 失败 没有 支付 等待支付
    private boolean isPendingPayment = false;

    /**
     * True for cancels started by the user. The countdown's onFinish clears it, so the cancel that
     * follows sends the fixed reason id 8 and skips the loader in fetchBooking as well as the
     * success and error toasts.
     */
    private boolean isManualCancel = true;

    /**
     * These codes are matched against the channel codes the server returns and are sent as the pay
     * channel of the payment request.
     */
    private final static String WECHAT_PAY_CHANNEL_CODE = "wechat";
    private final static String ALI_PAY_CHANNEL_CODE = "alipay";

    // 支付方式
    private String payChannelCode = WECHAT_PAY_CHANNEL_CODE;

    /**
     * Last channel list from the server, kept so that a selection click can rebuild the menu
     * without a new request.
     */
    private List<PaymentChannelResponse.ListBean> paymentLists = new ArrayList<>();

    // 如果不是微信 支付 那么就是支付宝支付
    private static final int WECHAT_PAY_POSITION = 0;
    private static final int ALI_PAY_POSITION = 1;
    private static final int PAYMENT_DEFAULT_CHANNEL = 0;
    /**
     * Index of the row the user picked in the displayed list, not a channel code; initPaymentMenu
     * maps it to a channel each time it runs.
     */
    private int payTypePosition = PAYMENT_DEFAULT_CHANNEL;

    /**
     * Set once a cancel succeeds. After that, onPaymentTypeChannelResponse no longer restarts the
     * countdown.
     */
    private boolean isClickCancel = false;

    private String slotString = "";

    /**
     * Builds no view state. Nothing is shown until setData and fetchBooking run and the booking
     * response arrives.
     */
    public BookingPresenterImpl(BookingInteractor interactor, BookingNavigator navigator) {
        this.deleteOrderDialog = DeleteOrderDialog.getInstance();
        mInteractor = interactor;
        mNavigator = navigator;
        deleteOrderDialog.setListener(this);
    }

    /**
     * 初始化好支付选择
     *
     * @param lists 支付寻找回来的结果
     */
    private void initPaymentMenu(List<PaymentChannelResponse.ListBean> lists) {

        // Builds a fresh PaymentListVM on each call. Channel codes go into a set so that
        // duplicates collapse, then one row is added for wechat and one for alipay when present,
        // always in that order. Other codes get no row.
        PaymentListVM paymentListVM = new PaymentListVM();
        paymentListVM.selectorTypeList = new ArrayList<>();
        Set<String> payChannels = new HashSet<>();

        if (lists != null && !lists.isEmpty()) {
            for (int i = 0; i < lists.size(); i++) {
                // set 去重
                payChannels.add(lists.get(i).getChannelCode());
            }
        }

        PaymentListVM.PaymentChannelVM alipayChannelVm = new PaymentListVM.PaymentChannelVM();
        PaymentListVM.PaymentChannelVM wechatChannelVm = new PaymentListVM.PaymentChannelVM();

        if (payChannels.contains(WECHAT_PAY_CHANNEL_CODE)) {
            wechatChannelVm.setIcon(R.drawable.online_pay_wechat);
            wechatChannelVm.setText(ResourceUtils.getString(R.string.online_pay_type_weChat));
            wechatChannelVm.setCheck(payTypePosition == WECHAT_PAY_POSITION);
            paymentListVM.selectorTypeList.add(wechatChannelVm);
        }

        if (payChannels.contains(ALI_PAY_CHANNEL_CODE)) {
            alipayChannelVm.setIcon(R.drawable.online_pay_alipay);
            alipayChannelVm.setText(ResourceUtils.getString(R.string.online_pay_type_alipay));
            alipayChannelVm.setCheck(ALI_PAY_POSITION == payTypePosition);
            paymentListVM.selectorTypeList.add(alipayChannelVm);
        }


        // The list holds only the offered channels, wechat first, so without wechat index 0 is alipay.
        int position = payTypePosition == WECHAT_PAY_POSITION && !payChannels.contains(WECHAT_PAY_CHANNEL_CODE)
                && payChannels.contains(ALI_PAY_CHANNEL_CODE) ? ALI_PAY_POSITION : payTypePosition;
        // Example: with only alipay offered and payTypePosition 0, position becomes 1, so
        // payChannelCode turns into alipay and its row is checked. A position other than 0 or 1
        // keeps the earlier payChannelCode and the checks set above. A null or empty list adds no
        // rows, but payChannelCode still follows the position.
        if (position == WECHAT_PAY_POSITION) {
            payChannelCode = WECHAT_PAY_CHANNEL_CODE;
            wechatChannelVm.setCheck(true);
            alipayChannelVm.setCheck(false);
        } else if (ALI_PAY_POSITION == position) {
            payChannelCode = ALI_PAY_CHANNEL_CODE;
            wechatChannelVm.setCheck(false);
            alipayChannelVm.setCheck(true);
        }
        paymentListVM.setShowError(false);
        // Reads mBooking, so it needs a loaded booking; the amount is shown as the server returned
        // it.
        paymentListVM.setPayMoney(mBooking.getActualAmount());
        // Any channel other than wechat shows the alipay label.
        paymentListVM.setPayType(ResourceUtils.getString(WECHAT_PAY_CHANNEL_CODE.equals(payChannelCode) ? R.string.online_pay_type_weChat : R.string.online_pay_type_alipay));
        paymentListVMObservable.emit(paymentListVM);
    }

    /**
     * 拨打电话
     */
    private void initiateCall() {
        // Calls only when the hotel phone is non-null; an empty string still gets through.
        if (mBooking.getHotelPhone() != null) mNavigator.makeCall(mBooking.getHotelPhone(), mBooking);
    }

    /**
     * 请求更新入住时间失败
     *
     * @param error 错误信息
     */
    private void onCheckInTimeUpdateFailed(String error) {
        // Emits the stored details view model again so the view is redrawn from the values it
        // already held, then shows the server message.
        bookingDetailsVmObservable.emit(bookingDetailsVM);
        mNavigator.showToast(error);
    }

    private void openHotelDetailInfo() {

        // The booking type decides between the hour-room detail and the regular hotel page; an
        // empty type counts as regular.
        boolean hourRoomType = !TextUtils.isEmpty(mBooking.getType())
                && BookingDetailsVM.BOOKING_TYPE_HOUR_ROOM.equals(mBooking.getType());

        if (hourRoomType) {
            mNavigator.openHourRoomDetailRequest(mBooking.getHotelId(), mBooking.getHotelName());
        } else {
            mNavigator.staretHotelPage(mBooking.getHotelId());
        }
        // Tracked after navigation for both booking types.
        BookingDataEventHelper.INSTANCE.bookingDetailClickAgain(mBooking);
    }


    private void setBookingDetailForSuccess(BookingDetailsVM bookingDetailsVM) {

        // Shared end state for finished bookings: pay, message, cancel, share and cancel policy
        // are hidden, the bottom layout is shown and booking again is offered. Callers then adjust
        // comment and rebook for their own status.
        bookingDetailsVM.hideNowPay = true;
        bookingDetailsVM.isShowComment = false;
        bookingDetailsVM.hideSendMessage = true;
        bookingDetailsVM.hideBookingCancel = true;
        bookingDetailsVM.hideBookingShare = true;
        bookingDetailsVM.hideNowPay = true;
        bookingDetailsVM.hideBottomLayout = false;
        bookingDetailsVM.isShowAgain = true;
        bookingDetailsVM.issShowCancelPolicy = false;
    }

    private void setDetailsView(BookingDetailsVM vm) {

        // Stops any running countdown first, so the unpaid-online branch below is the only one
        // that can leave a timer running.
        stopCountDownTimer();

        // The switch below covers statuses 0 to 4. Any other status changes only bookingStatus
        // here.
        vm.bookingStatus = mBooking.getStatus();

        switch (mBooking.getStatus()) {
            // booking success
            case 2:
                vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_success);
                vm.statusText = ResourceUtils.getString(R.string.status_success_booking);
                setBookingDetailForSuccess(vm);
                // 转圆点
                vm.bookingDetailStatusIcon = 1;

                // An unrated booking offers a comment in place of booking again; once it is rated,
                // only booking again is offered.
                if (mBooking.getIsRated() == 0) {
                    vm.isShowComment = true;
                    vm.isShowAgain = false;
                } else {
                    vm.isShowComment = false;
                    vm.isShowAgain = true;
                }

                break;

            // No Show
            case 4:

                vm.statusText = ResourceUtils.getString(R.string.status_no_show_booking);
                vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_no_show);
                setBookingDetailForSuccess(vm);
                vm.bookingDetailStatusIcon = 2;

                break;
            // booking cancel
            case 3:

                // Online cancelled bookings take their title from the payment status: 9 picks the
                // refund-success strings, 7 or 8 the refund-in-progress strings and 10 the
                // refund-failure strings. Any other value falls back to the plain cancelled text.
                if (vm.isOnLinePay) { // 在线
                    if (vm.paymentStatus == 9) {
                        vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_refund_success);
                        vm.statusText = ResourceUtils.getString(R.string.status_cancel_booking_refund_success);
                        vm.bookingDetailStatusIcon = 1;
                    } else if (vm.paymentStatus == 7
                            || vm.paymentStatus == 8) {
                        vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_refund_loading);
                        vm.statusText = ResourceUtils.getString(R.string.status_cancel_booking_refund_load);
                        vm.bookingDetailStatusIcon = 0;
                    } else if (vm.paymentStatus == 10) {
                        vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_refund_fail);
                        vm.statusText = ResourceUtils.getString(R.string.status_cancel_booking_refund_fail);
                        vm.bookingDetailStatusIcon = 2;
                    } else {
                        vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_cancel);
                        vm.statusText = ResourceUtils.getString(R.string.status_cancelled_booking);
                        vm.bookingDetailStatusIcon = 2;
                    }
                } else {
                    vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_cancel);
                    vm.statusText = ResourceUtils.getString(R.string.status_cancelled_booking);
                    vm.bookingDetailStatusIcon = 2;
                }

                // 设置 入住
                vm.isShowComment = false;
                vm.hideNowPay = true;
                vm.isShowAgain = true;

                // 设置其他的隐藏
                vm.hideSendMessage = true;
                vm.hideBookingCancel = true;
                vm.hideBookingShare = true;
                vm.hideBottomLayout = false;
                vm.issShowCancelPolicy = false;

                break;
            // booking pending
            case 0:
                // To-shop bookings never show the pay button or start the countdown.
                if (!vm.isOnLinePay) {
                    // 线下支付
                    vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_toShop_pending);
                    vm.statusText = ResourceUtils.getString(R.string.booking_detail_status_toShop_pending_text);
                    // 设置支付按钮
                    vm.hideNowPay = true;

                    vm.bookingDetailStatusIcon = 0;

                    // 设置当前没有支付状态
                    isPendingPayment = false;
                } else {

                    // onBookingChanged turns a null pay status into 6, so an online pending
                    // booking with no pay status shows the payment-success text here.
                    if ((vm.paymentStatus == 1)
                            || 6 == vm.paymentStatus) {
                        // 支付成功
                        vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_payment_success);
                        vm.statusText = ResourceUtils.getString(R.string.status_booking_detail_pay_success);

                        // 设置支付按钮
                        vm.hideNowPay = true;

                        // 设置当前无支付状态
                        isPendingPayment = false;
                        vm.issShowCancelPolicy = true;

                        vm.bookingDetailStatusIcon = 1;
                    } else if (vm.paymentStatus == 0) {
                        vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_payment_loading);
                        vm.statusText = ResourceUtils.getString(R.string.status_booking_detail_payment_loading);

                        // 设置支付按钮
                        vm.hideNowPay = true;

                        // 设置当前无支付状态
                        isPendingPayment = false;

                        vm.issShowCancelPolicy = true;

                        vm.bookingDetailStatusIcon = 0;

                    } else if (vm.paymentRemainingTimeSecond >= 0) { // 添加支付剩余时间显示
                        // 未支付，开始倒计时
                        vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_payment_pending);
                        // Zero remaining seconds still land in this branch and show the pay
                        // button, but startCountDownTimer starts nothing for 0. A negative value
                        // matches no branch, so the title, the text and isPendingPayment keep
                        // their previous values.
                        vm.hideNowPay = false;
                        vm.statusText = String.format(ResourceUtils.getString(R.string.status_booking_detail_pending_pay), TimeUtil.INSTANCE.formatDuration(PENDING_PAYMENT_COUNTDOWNTIMER_TIME, vm.paymentRemainingTimeSecond));

                        // 设置当前支付倒计时
                        isPendingPayment = true;
                        vm.issShowCancelPolicy = true;

                        vm.bookingDetailStatusIcon = 0;

                        // 开始倒计时
                        startCountDownTimer();
                    }
                }
                vm.hideSendMessage = false;

                // 设置 取消订单可以使用
                vm.hideBookingCancel = false;
                vm.hideBookingShare = true;
                vm.isShowComment = false;
                vm.isShowAgain = false;
                vm.hideBottomLayout = false;


                // A null cancel flag disables cancelling, as does a flag of 1; any other value
                // enables it.
                if (mBooking.getCancelFlag() != null) {
                    vm.isCancelBookingDisable = (mBooking.getCancelFlag() == 1);
                } else {
                    vm.isCancelBookingDisable = true;
                }
                break;
            // booking check in
            case 1:
                // A checked-in booking differs from the shared success state in one way: its
                // bottom layout is hidden.
                vm.bookingStatusTitle = ResourceUtils.getString(R.string.booking_detail_status_check_in);
                vm.statusText = ResourceUtils.getString(R.string.status_check_in_booking);

                setBookingDetailForSuccess(vm);
                vm.hideBottomLayout = true;
                vm.bookingDetailStatusIcon = 1;

                // 评论处理
                if (mBooking.getIsRated() == 0) {
                    vm.isShowComment = true;
                    vm.isShowAgain = false;
                } else {
                    vm.isShowComment = false;
                    vm.isShowAgain = true;
                }
        }
    }

    private void showDirectionPopup() {
        // Empty coordinate strings leave 0.0; otherwise Double.valueOf parses the stored strings.
        double lat = 0.0;
        double logt = 0.0;
        if (!TextUtils.isEmpty(mBooking.getHotelLatitude())) {
            lat = Double.valueOf(mBooking.getHotelLatitude());
        }

        if (!TextUtils.isEmpty(mBooking.getHotelLongitude())) {
            logt = Double.valueOf(mBooking.getHotelLongitude());
        }
        HotelLocation hotelLocation = new HotelLocation(lat, logt, mBooking.getHotelName(), mBooking.getHotelAddress(), null);
        mNavigator.showDirectionsOnMap(hotelLocation);
    }

    // 其他的处理

    private void showSuccessPhoneDialog(String msg, boolean isExistPhone, String phoneNo) {

        // The loader is hidden before either outcome is reported.
        mNavigator.hideLoader();

        // With a known phone, the message is sent to the booking's check-in phone, and only when
        // that phone is non-empty.
        if (isExistPhone) {
            String checkInPhone = mBooking.getCheckInPhone();
            if (!StringUtil.isEmpty(checkInPhone)) {
                mNavigator.sendMessageToPhone(checkInPhone);
            }
        } else {
            // Without a known phone, the phoneNo text is shown only for the two listed msg codes
            // and only when both values are non-empty. Every other case shows the generic
            // send-error string.
            if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(phoneNo) && (msg.equals("6020") || msg.equals("6040"))) {
                mNavigator.showToast(phoneNo);
            } else {
                mNavigator.showToast(R.string.booking_detail_send_message_error);
            }
        }
    }


    /**
     * A non-static inner class, so its callbacks reach the presenter's fields directly. Each tick
     * passes the remaining milliseconds to updateCountTimer.
     */
    class PendingPaymentCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public PendingPaymentCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateCountTimer(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Shows a zero reading first so the text reaches the end before the automatic cancel
            // starts.
            updateCountTimer(PENDING_PAYMENT_COUNTDOWNTIMER_TIME_FINISH);
            // 倒计时结束，自动取消订单
            isManualCancel = false;
            // Goes through the same entry point as a user cancel. Only isManualCancel tells the
            // two apart further down.
            onBookingCancelListener();
        }
    }

    // 倒计时间隔（毫秒）
    private final int PENDING_PAYMENT_COUNTDOWNTIMER_TIME = 1000;

    private boolean isStartPaymentCountDownTimer = false;

    private final long PENDING_PAYMENT_COUNTDOWNTIMER_TIME_FINISH = 0L;

    /**
     * 开始启动定时器
     */
    private void startCountDownTimer() {
        // Example: 900 remaining seconds give a 900000 ms timer that ticks every 1000 ms. A new
        // timer object is built on every call, but start runs only while no timer is marked as
        // started.
        if (bookingDetailsVM.paymentRemainingTimeSecond > 0) {
            pendingPaymentCountDownTimer = new PendingPaymentCountDownTimer(bookingDetailsVM.paymentRemainingTimeSecond * 1000,
                    PENDING_PAYMENT_COUNTDOWNTIMER_TIME);
            if (!isStartPaymentCountDownTimer) {
                pendingPaymentCountDownTimer.start();
                isStartPaymentCountDownTimer = true;
            }
        }
    }

    /**
     * 终止定时器
     */
    private void stopCountDownTimer() {
        // Cancels only a timer marked as started, so a call made before any timer exists does
        // nothing.
        if (isStartPaymentCountDownTimer) {
            pendingPaymentCountDownTimer.cancel();
            isStartPaymentCountDownTimer = false;
        }
    }

    /**
     * 刷新描述
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    private void updateCountTimer(long millisUntilFinished) {
        // Rewrites statusText on the shared details view model and emits only the text; the full
        // view model is not emitted again here.
        this.paymentLastTime = millisUntilFinished;
        String statusText = ResourceUtils.getString(R.string.status_booking_detail_pending_pay);
        bookingDetailsVM.statusText = String.format(statusText, TimeUtil.INSTANCE.formatDuration(PENDING_PAYMENT_COUNTDOWNTIMER_TIME, paymentLastTime));
        refreshPaymentLastTimer.emit(bookingDetailsVM.statusText);
    }


    @Override
    public void deleteOrderSuccess() {
        // Called back after the delete request; leaving the screen is up to the navigator.
        mNavigator.deleteOrderSuccess();
    }

    @Override
    public void fetchBooking() {
        // The loader appears only on the user-driven path, so the refetch after an automatic
        // cancel runs without it.
        if (isManualCancel) {
            mNavigator.showLoader();
        }

        // When offline, the view model is flagged and emitted at once, but the request is still
        // sent.
        if (!Utils.isNetworkConnected()) {
            bookingDetailsVM.isNetWork = false;
            bookingDetailsVmObservable.emit(bookingDetailsVM);
        }
        // Needs mBooking to hold the ids from setData or from an earlier response.
        mInteractor.getBookingDetail(this, String.valueOf(mBooking.getBookingId()), String.valueOf(mBooking.getHotelId()), mBooking.getBookingSn());
    }

    public void fetchPaymentSelectorChannel() {

        // Only a booking flagged as pending payment asks the server for channels; every other
        // state emits null.
        if (isPendingPayment) {
            mNavigator.showLoader();
            mInteractor.getPaymentTypeChannel(mBooking.getBookingId(), this);
        } else {
            paymentListVMObservable.emit(null);
        }
    }

    @Override
    public SubjectObservable<BookingDetailAmountInfoVM> getBookingDetailAmountInfoVMObservable() {
        return bookingDetailAmountInfoVMSubjectObservable;
    }

    @Override
    public SubjectObservable<BookingDetailsVM> getBookingDetailsVmObservable() {
        return bookingDetailsVmObservable;
    }

    @Override
    public SubjectObservable<BookingCancelVM> getCancelVmObservable() {
        return cancelVmObservable;
    }

    @Override
    public SubjectObservable<String> getCurrentTimeObservable() {
        return currentTimeObservable;
    }

    @Override
    public void getCurrentTimeSuccess(String time) {
        // Forwards the time string from the interactor unchanged to subscribers.
        currentTimeObservable.emit(time);
    }

    @Override
    public SubjectObservable<PaymentListVM> getPaymentListVMObservable() {
        return paymentListVMObservable;
    }

    @Override
    public SubjectObservable<String> getRefreshPaymentLastTimer() {
        return refreshPaymentLastTimer;
    }

    @Override
    public SubjectObservable<BookingEditResponse> getUpdateBookingData() {
        return updateBookingDataObservable;
    }

    @Override
    public void handleApplicableChargesResponse(CancellationChargeResponse response) {
        this.response = response;
        // Without a cancel dialog state, the response is only stored.
        if (cancelVm != null) {
            cancelVm.isLoading = false;
            // The selection resets because the reason list below is rebuilt, so an old index could
            // point at a different reason.
            cancelVm.checkedPosition = DEFAULT_CANCEL_POSITION;
            cancelVm.cancellationCharge = response.amountDeducted();

            cancelVm.actionEnabled = true;
            // A zero applicable charge colours the subtitle with selector_green; any other value
            // uses primary_54.
            cancelVm.subtitleColor = ResourceUtils.getColor(response.applicableCancellationCharge == 0 ? R.color.selector_green : R.color.primary_54);

            cancelVm.items = new ArrayList<>();

            // Items keep the server's order, so checkedPosition indexes straight into this list. A
            // null reason name becomes an empty string.
            for (int i = 0; i < response.cancellationReasonList.size(); i++) {
                BookingCancelItemVM itemVM = new BookingCancelItemVM();
                itemVM.id = response.cancellationReasonList.get(i).id;
                itemVM.text = StringUtil.nullToEmpty(response.cancellationReasonList.get(i).name);
                cancelVm.items.add(itemVM);
            }
            cancelVmObservable.emit(cancelVm);
        }
    }

    @Override
    public void handleUpdateGuestNameResponse(String response) {
        // 设置成功
        if (TextUtils.isEmpty(response)) return;
        // The new name goes into both the booking and the view model, so later requests and later
        // renders agree.
        mBooking.setCheckInName(response);
        bookingDetailsVM.guestName = response;
        bookingDetailsVmObservable.emit(bookingDetailsVM);
        mNavigator.hideLoader();
    }

    @Override
    public void onActionCallHotel() {
        // The call goes first, then the click is tracked even when no phone was available.
        initiateCall();
        BookingDataEventHelper.INSTANCE.bookingDetailClickCallHotel(mBooking);
    }

    @Override
    public void onActionNavigation() {
        // Opens the map first, then tracks the click.
        showDirectionPopup();
        BookingDataEventHelper.INSTANCE.bookingDetailClickHotelMap(mBooking);
    }

    @Override
    public void onBackEventListener() {
        mNavigator.onBookingDetailFinishEvent();
    }

    @Override
    public void onBookingAgainClicked() {
        openHotelDetailInfo();
    }

    @Override
    public void onBookingCancelListener() {
        // Both the countdown's onFinish and a user cancel pass through here. A missing cancel
        // state is created so that onCancelBookingClick has an object to read.
        if (cancelVm == null) {
            cancelVm = new BookingCancelVM();
        }

        mNavigator.showLoader();
        // Logged on both paths, not only when the timer finishes.
        Logger.d("onFinish");

        onCancelBookingClick();

    }

    @Override
    public void onBookingCancelled() {
        // Marks the booking cancelled locally until the refetch below replaces it with the server
        // record.
        mBooking.setStatus(3);
        if (isManualCancel) {
            mNavigator.hideLoader();
            mNavigator.showToast(R.string.booking_cancelled);
        }

        // Keeps onPaymentTypeChannelResponse from restarting the countdown for this cancelled
        // booking.
        isClickCancel = true;
        // Notifies other screens on the app bus that a booking changed.
        RxBus.getInstance().post(new MsgEvent("action_booking_update"));

        // 从新获取订单信息
        fetchBooking();
        // 通知Activity 订单被取消了
        mNavigator.setBookingDetailOnCancel(true);
    }

    @Override
    public void onBookingChanged(OrderDetailModule booking) {
        // Hidden first because both the error path and the success path end here.
        mNavigator.hideLoader();

        if (bookingDetailsVM == null) {
            bookingDetailsVM = new BookingDetailsVM();
        }

        // A null booking or a non-positive id only flags the error view; mBooking keeps its
        // previous value.
        if (booking == null || booking.getBookingId() <= 0) {
            bookingDetailsVM.isShowError = true;
            bookingDetailsVmObservable.emit(bookingDetailsVM);

            mNavigator.hideLoader();
            return;
        }

        this.mBooking = booking;
        bookingDetailsVM.arrivalTime = mBooking.getArrivalTime();
        bookingDetailsVM.isNetWork = true;
        bookingDetailsVM.bookingStatusId = booking.getStatus();
        // Example: an actual amount of "199" gives "¥199", and a null amount gives just "¥".
        bookingDetailsVM.payable_amount = String.format("¥%s", booking.getActualAmount() == null ? "" : booking.getActualAmount());
        bookingDetailsVM.OrderNo = booking.getBookingSn();
        bookingDetailsVM.hotelImage = booking.getHotelImage();
        bookingDetailsVM.hotelId = String.valueOf(booking.getHotelId());
        bookingDetailsVM.hotelName = booking.getHotelName();
        bookingDetailsVM.hotelNoForName = booking.getHotelName();
        bookingDetailsVM.hotelTel = booking.getHotelPhone();
        bookingDetailsVM.hotelAddress = booking.getHotelAddress();
        bookingDetailsVM.guestName = TextUtils.isEmpty(booking.getCheckInName()) ? "" : booking.getCheckInName();
        bookingDetailsVM.guestPhone = TextUtils.isEmpty(booking.getCheckInPhone()) ? "" : booking.getCheckInPhone();
        bookingDetailsVM.roomModel = booking.getRoomCategoryName();
        bookingDetailsVM.memberAuth = booking.isMemberAuth();
        bookingDetailsVM.person = booking.isPerson();


        // 入住/退房日期
        SearchDate dateStart = null;
        SearchDate dateEnd = null;
        // Dates are parsed from yyyy-MM-dd and shown as month and day followed by the weekday.
        if (!TextUtils.isEmpty(booking.getCheckin())) {
            bookingDetailsVM.checkIn = booking.getCheckin();
            dateStart = new SearchDate(booking.getCheckin(), "yyyy-MM-dd", "MM月dd日");
            String checkInWeek = CalendarUtil.getWeekDay(booking.getCheckin());
            bookingDetailsVM.checkInTime = String.format("%s %s", dateStart.getShowDate(), checkInWeek);
        }

        if (!TextUtils.isEmpty(booking.getCheckout())) {
            dateEnd = new SearchDate(booking.getCheckout(), "yyyy-MM-dd", "MM月dd日");
            String checkOutWeek = CalendarUtil.getWeekDay(booking.getCheckout());
            bookingDetailsVM.checkOutTime = String.format("%s %s", dateEnd.getShowDate(), checkOutWeek);
        }


        if (dateEnd != null && dateStart != null) {
            // The night count is the days between the parsed check-in and check-out calendars,
            // followed by the night suffix. It stays unset unless both dates are present.
            int similar = CalendarUtil.daysBetween(dateStart.getCalendar(), dateEnd.getCalendar());
            bookingDetailsVM.numberOfDaysText = similar + ResourceUtils.getString(R.string.night_abbrevation);
        }


        if (!TextUtils.isEmpty(booking.getRangeFrom())) {
            bookingDetailsVM.rangeFrom = booking.getRangeFrom();
        }

        if (!TextUtils.isEmpty(booking.getRangeTo())) {
            bookingDetailsVM.rangeTo = booking.getRangeTo();
        }

        // The range text is built only when both ends are non-empty. The ends keep earlier values
        // whenever the server sends them empty.
        if (!TextUtils.isEmpty(bookingDetailsVM.rangeFrom) && !TextUtils.isEmpty(bookingDetailsVM.rangeTo)) {
            bookingDetailsVM.rangeTimer = String.format("%s - %s", bookingDetailsVM.rangeFrom, bookingDetailsVM.rangeTo);
        }
        // Example: 2 rooms give " 2间".
        bookingDetailsVM.showRoomNumber = String.format(" %d间", booking.getRoomNum());
        bookingDetailsVM.bookingCreateTime = booking.getCreateTime() == null ? "" : booking.getCreateTime();
        bookingDetailsVM.paymentRemainingTimeSecond = booking.getOrderRemainTime();
        // A null pay status is stored as 6, which setDetailsView treats like a completed payment.
        bookingDetailsVM.paymentStatus = booking.getPayStatus() == null ?

                6 :

                booking.getPayStatus();

        // Payment type 0 is shown with the to-shop string; every other value counts as online.
        bookingDetailsVM.isOnLinePay = booking.getPaymentType() != 0;
        bookingDetailsVM.payType = ResourceUtils.getString(booking.getPaymentType() == 0 ? R.string.toshop_payment : R.string.online_payment);

        // Runs after paymentStatus, isOnLinePay and paymentRemainingTimeSecond are set, because
        // setDetailsView reads them. It may also start the countdown.
        setDetailsView(bookingDetailsVM);
        // The server's button flags then replace the delete, pay, rebook, comment and cancel
        // choices that setDetailsView made.
        bookingDetailsVM.isShowDelete = booking.getDeleteBtn();
        bookingDetailsVM.hideNowPay = !booking.getPayBtn();
        bookingDetailsVM.isShowAgain = booking.getReBookingBtn();
        bookingDetailsVM.isShowComment = booking.getCommentBtn();
        bookingDetailsVM.hideBookingCancel = !booking.getCancleBtn();


        bookingDetailsVM.allAmount = booking.getAmount();
        // Empty, "0" and "0.00" hide the member discount; any other text is shown, for example
        // "15" becomes "-¥15".
        if (!TextUtils.isEmpty(booking.getMemberDiscount())
                && !"0.00".equals(booking.getMemberDiscount())
                && !"0".equals(booking.getMemberDiscount())
                ) {
            bookingDetailsVM.hideDiscount = false;
            bookingDetailsVM.discount = String.format("-¥%s", booking.getMemberDiscount());
        } else {
            bookingDetailsVM.hideDiscount = true;
        }

        // The coupon line follows the same rule as the member discount above.
        if (!TextUtils.isEmpty(booking.getCouponAmount())
                && !"0".equals(booking.getCouponAmount())
                && !"0.00".equals(booking.getCouponAmount())
                ) {
            bookingDetailsVM.hideCouponDiscount = false;
            bookingDetailsVM.couponDiscount = String.format("-¥%s", booking.getCouponAmount());
        } else {
            bookingDetailsVM.hideCouponDiscount = true;
        }

        bookingDetailsVM.oyoReduceAmount = booking.getOyoReduceAmount();
        // The amount-info view model is filled here but emitted only when showAmountInfo opens its
        // dialog.
        bookingDetailAmountInfoVM.setRoomsAmount(String.format("¥%s", bookingDetailsVM.allAmount));

        bookingDetailAmountInfoVM.setDiscountAmount(String.format("-¥%s", booking.getTotalDiscount()));
        // Both VIP fields receive the same discount text.
        bookingDetailAmountInfoVM.setVipDiscount(bookingDetailsVM.discount);
        bookingDetailAmountInfoVM.setVipDiscountAmount(bookingDetailsVM.discount);

        bookingDetailAmountInfoVM.setCouponAmount(bookingDetailsVM.couponDiscount);


        // 计时房逻辑处理
        bookingDetailAmountInfoVM.setBookingDetailType(

                (!TextUtils.isEmpty(mBooking.getType())
                        && BookingDetailsVM.BOOKING_TYPE_HOUR_ROOM.equals(mBooking.getType()))

        );

        // An empty or non-numeric total discount keeps the discount line visible. Any exception
        // from the parse is only printed, and the hide flag keeps its earlier value.
        try {
            // 判断金额显示
            if (TextUtils.isEmpty(booking.getTotalDiscount())
                    || !NumberUtils.isNumber(booking.getTotalDiscount())) {
                bookingDetailAmountInfoVM.setHideDiscount(false);
            } else {
                // The total discount line is hidden only when the value is a negative number;
                // zero and positive values show it.
                if (Double.valueOf(booking.getTotalDiscount()) < 0) {
                    bookingDetailAmountInfoVM.setHideDiscount(true);
                } else {
                    bookingDetailAmountInfoVM.setHideDiscount(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        bookingDetailAmountInfoVM.setOyoReduceAmount(booking.getOyoReduceAmount());

        bookingDetailAmountInfoVM.setUserPaymentRoomsAmount(bookingDetailsVM.payable_amount);

        // The per-date rate list is passed through unchanged for the amount dialog.
        bookingDetailAmountInfoVM.setAmountInfoDetailBeans(mBooking.getRateGroupByDateList());

        // A screen view is tracked each time a valid booking arrives, including refetches.
        BookingDataEventHelper.INSTANCE.viewBookingDetailScreen(mBooking);

        bookingDetailsVM.reformRule = mBooking.getReformRule();
        // An empty type counts as a regular booking, as it does in openHotelDetailInfo.
        if (!TextUtils.isEmpty(booking.getType())
                && BookingDetailsVM.BOOKING_TYPE_HOUR_ROOM.equals(booking.getType())) {
            bookingDetailsVM.isHourRoom = true;
        } else {
            bookingDetailsVM.isHourRoom = false;
        }

        // Emitted before the payment-channel request so the details render without waiting for it.
        bookingDetailsVmObservable.emit(bookingDetailsVM);

        // 查询支付渠道
        fetchPaymentSelectorChannel();
    }

    @Override
    public void onBookingDetailFetchPaymentInfo(Context context) {


        // Only the two known channel codes are checked for an installed app. A missing app stops
        // here with a toast, and no payment starts.
        if (WECHAT_PAY_CHANNEL_CODE.equals(payChannelCode)) {
            if (!PaymentUtils.INSTANCE.isWeChatAppInstalled(context)) {
                Logger.d(ResourceUtils.getString(R.string.payment_not_install_wechat));
                mNavigator.showToast(R.string.payment_not_install_wechat);
                return;
            }
        } else if (ALI_PAY_CHANNEL_CODE.equals(payChannelCode)) {

            // 判断是否已经安装了支付宝
            if (!PaymentUtils.INSTANCE.checkAliPayInstalled(context)) {
                Logger.d(ResourceUtils.getString(R.string.payment_not_install_alipay));
                mNavigator.showToast(R.string.payment_not_install_alipay);
                return;
            }
        }

        // The payment is built from the current booking and payChannelCode as initPaymentMenu last
        // set it.
        BookingPaymentEntity paymentEntity = new BookingPaymentEntity();
        paymentEntity.setPayChannel(payChannelCode);
        paymentEntity.setChannelCode("OYO-APP-ANDROID");
        paymentEntity.setAmount(mBooking.getActualAmount());
        paymentEntity.setBookingId(mBooking.getBookingId());
        paymentEntity.setSubject(mBooking.getHotelName());

        BookingNowPayment nowPayment = new BookingNowPayment(paymentEntity, mBooking.getBookingSn(), mBooking.getHotelId());
        // The navigator takes over the payment itself; this presenter only tracks the click
        // afterwards.
        mNavigator.onFetchPaymentInfo(nowPayment);

        BookingDataEventHelper.INSTANCE.bookingDetailClickNowPayment(mBooking);
    }

    @Override
    public void onCancelBookingClick() {

        // The cancel is reported to the experiment repo only when it has a client id, a cached
        // flags response for that id contains its flag key, and the persisted flag equals that
        // key. This reporting never decides whether the cancel goes ahead.
        String requestKey = AbRepoLoginAfterBooking.INSTANCE.getClientId();

        if (!TextUtils.isEmpty(requestKey)) {
            AbGetFlagsResponse abLoginAfterBookingResponse = (AbGetFlagsResponse) AbRepoLoginAfterBooking.INSTANCE.getResponses().get(requestKey);
            if (abLoginAfterBookingResponse

                    != null

                    && abLoginAfterBookingResponse.getFlags().has(AbRepoLoginAfterBooking.INSTANCE.getFlagKey())) {
                if (AbRepoLoginAfterBooking.INSTANCE.getFlagKey().equals(PersistentManager.getAbFlag())) {
                    AbRepoLoginAfterBooking.INSTANCE.reportCancelOrder();
                }
            }
        }

        // The cancel request is sent only with a cancel state whose checkedPosition passes
        // Utils.isValidPosition against its items, and only with a loaded booking.
        if (cancelVm != null && (cancelVm.checkedPosition >= -1) && Utils.isValidPosition(cancelVm.items, cancelVm.checkedPosition)) {
            if (mBooking != null) {

                // Dismissing the dialog is signalled through the view model before the progress
                // indicator appears.
                cancelVm.dismiss = true;
                cancelVmObservable.emit(cancelVm);

                mNavigator.showProgress(R.string.canceling_booking);
                // 是手动取消
                int id = 8;
                // A manual cancel sends the chosen reason's id, or -1 when none is chosen; the
                // countdown path keeps the fixed id 8.
                if (isManualCancel) {
                    id = cancelVm.checkedPosition != -1 ? cancelVm.items.get(cancelVm.checkedPosition).id : -1;
                }

                // The booking number, hotel id and booking id all come from mBooking, and the
                // result returns through onBookingCancelled or onError.
                mInteractor.bookingCancel(this, mBooking.getBookingSn(), id, String.valueOf(mBooking.getHotelId()), "" + mBooking.getBookingId());
            }
        }
    }

    @Override
    public void onCancelBookingDialogClosed() {

    }

    @Override
    public void onCancelClick() {

        // 取消订单处理
        AbRepoHotelDetailEditName.INSTANCE.trackCancelOrder();


        // Always starts from a fresh loading state, so a previous selection and reason list are
        // dropped until the charges response arrives.
        cancelVm = new BookingCancelVM();
        cancelVm.isLoading = true;
        cancelVm.title = ResourceUtils.getString(R.string.cancel_booking);
        cancelVm.checkedPosition = -1;
        cancelVm.actionEnabled = true;
        cancelVmObservable.emit(cancelVm);

        // The dialog opens at once with the loading state, while the charges are fetched in the
        // background.
        mNavigator.showCancelDialog();
        mInteractor.fetchApplicableCancellationCharge(this, mBooking.getBookingId());

        BookingDataEventHelper.INSTANCE.bookingDetailClickCancel(mBooking);
    }

    @Override
    public void onCancellationItemSelected(int position) {
        // Ignored when no cancel dialog state exists. The position is not checked here;
        // onCancelBookingClick validates it.
        if (cancelVm != null) {
            cancelVm.checkedPosition = position;
            cancelVm.actionEnabled = true;
            cancelVmObservable.emit(cancelVm);
        }
    }

    @Override
    public void onCheckInTimeUpdated(String newCheckInTime) {

    }

    @Override
    public void onClickDeleteOrder() {

        BookingDataEventHelper.INSTANCE.deleteOrderEvent(mBooking);

        // An instance that is already shown is dismissed first, so the single dialog object is not
        // added twice.
        if (deleteOrderDialog.isAdded()) {
            deleteOrderDialog.dismiss();
        }
        // The dialog appears only when the app's current activity is an Activity; otherwise the
        // click is tracked and nothing is shown.
        if (AppContext.Companion.getCurrentActivity() instanceof Activity) {
            Activity activity = (Activity) AppContext.Companion.getCurrentActivity();
            deleteOrderDialog.show(activity.getFragmentManager(), "");
        }
    }

    @Override
    public void onDeleteConfirm() {
        new ClickDeleteOrderConfirmEvent().post();
        // The booking id comes from mBooking, and success is reported through deleteOrderSuccess.
        mInteractor.deleteOrder(this, String.valueOf(mBooking.getBookingId()));
    }

    @Override
    public void onError(String bizcode, int requestFlag, String transcationId, String message) {
        mNavigator.hideLoader();
        // requestFlag identifies the request that failed; a flag not listed here only hides the
        // loader.
        switch (requestFlag) {
            case 1004:
                // Flag 1004 shows the error view on the shared details view model, creating it if
                // it is missing.
                if (bookingDetailsVM == null) {
                    bookingDetailsVM = new BookingDetailsVM();
                }
                bookingDetailsVM.isShowError = true;
                bookingDetailsVmObservable.emit(bookingDetailsVM);
                break;
            case 1001:
                mNavigator.showToast(message);
                break;
            case 1002:
                onCheckInTimeUpdateFailed(message);
                break;
            case 1003:
                mNavigator.hideLoader();

                // Transaction id 1115 opens the timeout dialog. Otherwise the generic cancel-error
                // toast appears only for a manual cancel with a non-empty bizcode other than 1183.
                // Both paths refetch the booking so that its server state is shown.
                if (!TextUtils.isEmpty(transcationId) && transcationId.equals("1115")) {
                    // 联系客服显示
                    mNavigator.showPaymentTimeOutDialog(ResourceUtils.getString(R.string.booking_detail_cancel_tips_text));
                } else {
                    if (isManualCancel && !TextUtils.isEmpty(bizcode) && !"1183".equals(bizcode)) {
                        mNavigator.showToast(R.string.booking_cancel_error);
                    }
                }
                fetchBooking();
                break;
            case 1009:
                // Name and phone edit failures reach the view as messages on the update
                // observable, not as toasts.
                BookingEditResponse asyncResponse1 = new BookingEditResponse();
                asyncResponse1.setMessage("update_username_fail");
                updateBookingDataObservable.emit(asyncResponse1);
                // 忽略弹框
                break;
            case 1010:
                BookingEditResponse asyncResponse2 = new BookingEditResponse();
                asyncResponse2.setMessage("update_user_phone_fail");
                updateBookingDataObservable.emit(asyncResponse2);
                break;
            case 1000:
                // Flag 1000 only clears the cancel dialog's loading state and leaves its contents
                // as they were.
                if (cancelVm != null) {
                    cancelVm.isLoading = false;
                }
                break;
        }
    }

    @Override
    public void onEvaluateAction() {

        // 跳入评论界面
        if (mBooking != null) {
            // An empty check-in or check-out becomes an empty side, so the range text can be just
            // "-".
            String hotelname = mBooking.getHotelName();
            String checkin = TextUtils.isEmpty(mBooking.getCheckin()) ? ("") : mBooking.getCheckin();
            String chechout = TextUtils.isEmpty(mBooking.getCheckout()) ? ("") : mBooking.getCheckout();
            mNavigator.openBookingEvaluate(mBooking.getBookingId(), mBooking.getHotelId(), hotelname, checkin + "-" + chechout);
            BookingDataEventHelper.INSTANCE.bookingDetailClickCommit(mBooking);
        }

    }

    @Override
    public void onHotelInfoClicked() {
        openHotelDetailInfo();
    }

    @Override
    public void onPaymentTypeChannelResponse(@NotNull PaymentChannelResponse response) {
        // The countdown is stopped first, so the server's remaining time replaces the local one
        // and no second timer runs alongside.
        mNavigator.hideLoader();

        // 1 关闭定时器
        stopCountDownTimer();


        // The remaining time is stored in the view model as an int. Zero or less returns before
        // the timer restarts and before any payment menu is emitted.
        long remainTimes = response.getRemainTimes();
        bookingDetailsVM.paymentRemainingTimeSecond = (int) remainTimes;
        if (response.getRemainTimes() <= 0) return;

        // 2 开始定时器
        if (!isClickCancel) {
            startCountDownTimer();
        }


        // Only a booking still at status 0 gets a channel menu; any other status emits null.
        if (mBooking.getStatus() == 0) {
            paymentLists = response.getList();
            initPaymentMenu(paymentLists);
        } else {
            paymentListVMObservable.emit(null);
        }
    }

    @Override
    public void onSelectorClickPositionListener(int position) {
        // The position is the clicked row's index in the displayed list. The cached paymentLists
        // is reused, so no request is made.
        payTypePosition = position;
        initPaymentMenu(paymentLists);
    }

    @Override
    public void onSendPhoneMessageListener(String msg, boolean isExistPhone, String phoneNo) {
        // Any msg code or phone number is handled by showSuccessPhoneDialog.
        showSuccessPhoneDialog(msg, isExistPhone, phoneNo);
    }

    @Override
    public void pause() {
        super.pause();
        // The timer stops while the screen is paused; resume brings it back through the channel
        // request.
        stopCountDownTimer();
    }

    @Override
    public void pullCurrentTime() {
        // The time comes back through getCurrentTimeSuccess.
        mInteractor.getCurrentTime(this);
    }

    @Override
    public void resume() {
        // Re-running the payment channel check lets a pending payment refresh its remaining time
        // and restart the countdown that pause stopped.
        super.resume();
        // 重新判断支付的结果
        fetchPaymentSelectorChannel();
    }

    @Override
    public void setData(int id, int hotelId, String sn) {
        // Reuses an existing booking object, so only the id, hotel id and booking number are
        // overwritten.
        if (mBooking == null) {
            mBooking = new OrderDetailModule();
        }
        mBooking.setBookingId(id);
        mBooking.setHotelId(hotelId);
        mBooking.setBookingSn(sn);
    }

    @Override
    public void showAmountInfo() {
        // The dialog opens before the stored amount view model is emitted, so it receives the
        // values computed in the last onBookingChanged.
        mNavigator.showBookingDetailAmountInfoDialog(this);
        bookingDetailAmountInfoVMSubjectObservable.emit(bookingDetailAmountInfoVM);

        BookingDataEventHelper.INSTANCE.bookingDetailClickAmountInfo(mBooking);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        super.stop();
        // Stopping the interactor follows the base class stop.
        mInteractor.stop();
    }

    @Override
    public void updateBooking(String editName, String editWechat, String editCheckInTime, String arrivaltime, int requestFlag) {
        // Only non-empty arguments are copied into the request, so omitted fields stay unset.
        // requestFlag passes through to the interactor and comes back in onError, where 1009 and
        // 1010 become edit-failure messages.
        mNavigator.showLoader();
        BookingUpdateRequestEntity requestEntity = new BookingUpdateRequestEntity();
        requestEntity.bookingId = String.valueOf(mBooking.getBookingId());
        requestEntity.bookingNo = String.valueOf(mBooking.getBookingSn());
        requestEntity.hotelId = String.valueOf(mBooking.getHotelId());
        if (!TextUtils.isEmpty(editName)) {
            requestEntity.checkInName = editName;
        }

        if (!TextUtils.isEmpty(editWechat)) {
            requestEntity.checkInPhone = editWechat;
        }

        if (!TextUtils.isEmpty(editCheckInTime)) {
            requestEntity.checkIn = editCheckInTime;
        }

        if (!TextUtils.isEmpty(arrivaltime)) {
            // 到达时间
            requestEntity.arrivalEarliestTime = arrivaltime;
        }

        mInteractor.updateBooking(this, requestEntity, requestFlag);
    }

    @Override
    public void updateBookingData(BookingEditResponse mModifiedBookingEntity) {
        mNavigator.hideLoader();
        // The loader is hidden, then the edit result goes to subscribers unchanged.
        updateBookingDataObservable.emit(mModifiedBookingEntity);
    }
}
