/*
 * Runs the booking network calls: payment channels, cancellation, cancellation charges, booking
 * detail, server time, order deletion and booking update. Each call creates its Retrofit service
 * on the spot, applies the schedulers from RxSchedulerUtils, and reports to a listener through an
 * anonymous BaseObserver. Failures reach onError together with one of the request-code constants
 * below, so one listener can tell which call failed. Calls that take the base listener type choose
 * between the list and detail callbacks with instanceof. The class keeps no state between calls,
 * and each result arrives asynchronously.
 */
package com.symerel.consumer.booking;

import android.text.TextUtils;

import com.symerel.consumer.api.model.booking.CancellationChargeResponse;
import com.symerel.consumer.api.model.booking.OrderDetailModule;
import com.symerel.consumer.api.model.booking.UpdateBookingResponse;
import com.symerel.consumer.api.model.payment.PaymentChannelResponse;
import com.lormevan.consumer.base.Interactor;
import com.symerel.consumer.booking.api.BookingApiService;
import com.symerel.consumer.booking.interfaces.BookingBaseResponseListener;
import com.symerel.consumer.booking.interfaces.BookingDetailResponseListener;
import com.symerel.consumer.booking.interfaces.BookingListResponseListener;
import com.symerel.consumer.booking.model.BookingEditResponse;
import com.symerel.consumer.managers.UserData;
import com.symerel.consumer.modules.booking.BookingCancelRequestEntity;
import com.symerel.consumer.modules.booking.BookingUpdateRequestEntity;
import com.symerel.consumer.modules.booking.DeleteOrderReqInfo;
import unnamed.ApiHeaders;
import com.symerel.consumer.network.retrofitstyle.ApiParams;
import com.symerel.consumer.network.retrofitstyle.ApiService;
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver;
import com.symerel.consumer.utils.AppUtil;
import com.symerel.consumer.widgets.CustomShowToast;

import oyo.consumer.com.baselibrary.network.RetrofitModule;
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils;

public class BookingInteractor extends Interactor {

    public static final int DEFAULT_LAST_PAYMENT_TIMER_CANCEL_VALUE = 8;
    /**
     * The int codes from 1000 to 1010, plus 9999 as a default, are distinct values passed as the
     * second argument of onError to identify the failing request.
     */
    public static final int REQ_CANCEL_BOOKING = 1003;
    public static final int REQ_BOOKING_FILL_IN_ERROR_CODE = 1005;
    public static final int REQUEST_BOOKING_LIST_ERROR_CODE = 1006;
    public static final int REQUEST_BOOKING_PAYMENT_CHANNEL_CODE = 1007;
    public static final int DELETE_ORDER_CODE = 1008;
    public static final String CANCEL_BOOKING_SERVICE_CANCEL = "1183";
    public static final String BOOKING_APPOINT_TIME_NOT_CANCEL = "1115";
    public static final int REQ_ERROR_CODE_UPFATE_USER_NAME = 1009;
    public static final int REQ_ERROR_CODE_UPFATE_USER_PHONE = 1010;
    public static final int REQ_ERROR_CODE_FETCH_BOOKING_DETAIL = 1004;
    public static final int REQ_DEFAULT_ERROR_CODE = 9999;
    public static final int REQ_UPDATE_CHECK_IN_TIME = 1002;
    public static final int APPLICABLE_CANCELLATION_CHARGES_REQUEST_CODE = 1000;
    public static final int UPDATE_GUEST_NAME_REQUEST_CODE = 1001;

    /**
     * Loads the payment channels for the given id. A success is forwarded only when the response
     * is non-null and its list is non-empty, so an empty channel list produces neither a success
     * nor an error callback.
     */
    public void getPaymentTypeChannel(int id, final BookingBaseResponseListener listener) {
        RetrofitModule.createService(ApiService.class)
                .fetchPaymentChannels(ApiHeaders.getDefaultHeaders(), id, ApiParams.getCommonParams())
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(new BaseObserver<PaymentChannelResponse>() {
                    @Override
                    public void onFailure(String code, String serverTime, String message) {
                        // The base observer's failure handling runs before the listener is told.
                        super.onFailure(code, serverTime, message);
                        if (listener != null) {
                            listener.onError(code, REQUEST_BOOKING_PAYMENT_CHANNEL_CODE, serverTime, message);
                        }
                    }

                    @Override
                    public void onSuccess(PaymentChannelResponse paymentChannelResponse) {
                        if (listener != null && paymentChannelResponse != null && !paymentChannelResponse.getList().isEmpty()) {
                            // Any listener that is not a BookingListResponseListener is cast to
                            // BookingDetailResponseListener, so the listener must implement one of
                            // those two interfaces or the cast throws.
                            if (listener instanceof BookingListResponseListener) {
                                ((BookingListResponseListener) listener).onPaymentTypeChannelResponse(paymentChannelResponse);
                            } else {
                                ((BookingDetailResponseListener) listener).onPaymentTypeChannelResponse(paymentChannelResponse);
                            }
                        }
                    }
                });
    }

    /**
     * The arguments i, code and format go into the cancel request body along with the device role.
     * The two fixed role strings are passed as separate call arguments.
     */
    public void bookingCancel(BookingBaseResponseListener listener, String bookingId, int i, String code, String format) {
        // The parameter is copied into a final local so the anonymous observer can capture it.
        final BookingBaseResponseListener listener1 = listener;
        // Cancelling needs a logged-in user; the role the user books in is sent in the request body.
        if (UserData.isLoggedIn()) {
            String role = AppUtil.deviceRole();
            RetrofitModule.createService(BookingApiService.class)
                    .cancelBooking(ApiHeaders.getDefaultHeaders(), bookingId, ApiParams.getCommonParams(), "Consumer_Guest", "CorporateGuest",
                            new BookingCancelRequestEntity(i, role, code, format))
                    .compose(RxSchedulerUtils.applySchedulers())
                    .subscribe(new BaseObserver<UpdateBookingResponse>() {
                        // Unlike the other calls, this failure handler does not call
                        // super.onFailure, so the base observer's own failure handling is skipped
                        // for cancellations.
                        @Override
                        public void onFailure(String code, String serverTime, String message) {
                            if (listener1 != null) {
                                listener1.onError(code, REQ_CANCEL_BOOKING, serverTime, message);
                            }
                        }

                        @Override
                        public void onSuccess(UpdateBookingResponse cancelledBookingResponse) {
                            // On success the listener gets onBookingCancelled with no data. The
                            // cancelled-booking response is not passed on.
                            if (listener1 != null) {
                                if (listener1 instanceof BookingListResponseListener) {
                                    ((BookingListResponseListener) listener1).onBookingCancelled();
                                } else {
                                    ((BookingDetailResponseListener) listener1).onBookingCancelled();
                                }
                            }
                        }
                    });
        } else {
            // Here the listener is used without a null check, so a null listener throws when
            // nobody is signed in.
            listener.onError(null, REQ_CANCEL_BOOKING, null, "system error");
        }
    }

    /**
     * Fetches the charge that would apply if the order were cancelled now, and hands the raw
     * response to the listener's handleApplicableChargesResponse.
     */
    public void fetchApplicableCancellationCharge(BookingBaseResponseListener listener, int orderId) {
        final BookingBaseResponseListener listener1 = listener;
        RetrofitModule.createService(BookingApiService.class)
                .getApplicableCancellationCharge(ApiHeaders.getDefaultHeaders(), orderId, ApiParams.getCommonParams())
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(new BaseObserver<CancellationChargeResponse>() {
                    @Override
                    public void onFailure(String code, String serverTime, String message) {
                        super.onFailure(code, serverTime, message);
                        if (listener1 != null) {
                            listener1.onError(code, APPLICABLE_CANCELLATION_CHARGES_REQUEST_CODE, serverTime, message);
                        }
                    }

                    @Override
                    public void onSuccess(CancellationChargeResponse cancellationChargeResponse) {
                        // This success path has no null test on the listener, and it relies on the
                        // same instanceof dispatch, so the listener must be one of the two
                        // subinterfaces.
                        if (listener1 instanceof BookingListResponseListener) {
                            ((BookingListResponseListener) listener1).handleApplicableChargesResponse(cancellationChargeResponse);
                        } else {
                            ((BookingDetailResponseListener) listener1).handleApplicableChargesResponse(cancellationChargeResponse);
                        }
                    }
                });
    }

    /**
     * The booking id, hotel id and booking number are combined into request parameters by
     * ApiParams.getBookingDetailParams. A successful response goes to onBookingChanged as the full
     * order detail.
     */
    public void getBookingDetail(BookingDetailResponseListener listener, String bookingId, String hotelId, String bookingNo) {
        final BookingDetailResponseListener listener1 = listener;
        RetrofitModule.createService(BookingApiService.class).fetchBookingDetail(ApiHeaders.getDefaultHeaders(),
                ApiParams.getBookingDetailParams(bookingId, hotelId, bookingNo))
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(new BaseObserver<OrderDetailModule>() {
                    @Override
                    public void onFailure(String code, String serverTime, String message) {
                        super.onFailure(code, serverTime, message);
                        if (listener1 != null) {
                            listener1.onError(code, REQ_ERROR_CODE_FETCH_BOOKING_DETAIL, serverTime, message);
                        }
                    }

                    @Override
                    public void onSuccess(OrderDetailModule orderDetailModule) {
                        if (listener1 != null) {
                            listener1.onBookingChanged(orderDetailModule);
                        }
                    }
                });
    }

    /**
     * Fetches the server's current time as a string. No request headers or common params are sent
     * with this call.
     */
    public void getCurrentTime(BookingDetailResponseListener listener) {
        final BookingDetailResponseListener listener1 = listener;
        RetrofitModule.createService(BookingApiService.class).getCurrentTimeData()
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(String code, String serverTime, String message) {
                        super.onFailure(code, serverTime, message);
                        if (listener1 != null) {
                            // A failure is reported through the success callback with an empty
                            // string, so the listener has to treat "" as "time unknown". onError
                            // is never called for this request.
                            listener1.getCurrentTimeSuccess("");
                        }
                    }

                    @Override
                    public void onSuccess(String time) {
                        if (listener1 != null) {
                            listener1.getCurrentTimeSuccess(time);
                        }
                    }
                });
    }

    /**
     * Both callbacks call the listener directly, so it must be non-null. A failure is reported
     * with DELETE_ORDER_CODE, and super.onFailure is not called.
     */
    public void deleteOrder(BookingDetailResponseListener listener, String orderId) {
        final BookingDetailResponseListener listener1 = listener;
        RetrofitModule.createService(BookingApiService.class).deleteOrder(ApiHeaders.getDefaultHeaders(), new DeleteOrderReqInfo(orderId))
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onFailure(String code, String serverTime, String message) {
                        listener1.onError(code, DELETE_ORDER_CODE, serverTime, message);
                    }

                    @Override
                    public void onSuccess(Void voidM) {
                        listener1.deleteOrderSuccess();
                    }
                });
    }

    /**
     * The caller picks reqCode, and it is echoed back on failure. For example, passing
     * REQ_UPDATE_CHECK_IN_TIME (1002) makes a failed update arrive as onError(code, 1002,
     * serverTime, message).
     */
    public void updateBooking(BookingDetailResponseListener listener, BookingUpdateRequestEntity request, final int reqCode) {
        final BookingDetailResponseListener listener1 = listener;
        RetrofitModule.createService(BookingApiService.class).updateBooking(ApiHeaders.getDefaultHeaders(), request)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(new BaseObserver<BookingEditResponse>() {
                    @Override
                    public void onFailure(String code, String serverTime, String message) {
                        super.onFailure(code, serverTime, message);
                        if (listener1 != null) {
                            listener1.onError(code, reqCode, serverTime, message);
                        }
                        // The server message is also shown as a toast on every failure, after the
                        // listener has been called, even when the listener is null.
                        CustomShowToast.getInstance().show(message);
                    }

                    @Override
                    public void onSuccess(BookingEditResponse bookingEditResponse) {
                        if (listener1 != null) {
                            listener1.updateBookingData(bookingEditResponse);
                        }
                    }
                });
    }
}
