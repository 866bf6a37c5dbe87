package com.symerel.consumer.booking.presenter;

import android.content.Context;

import com.symerel.consumer.base.SubjectObservable;
import com.symerel.consumer.booking.model.BookingEditResponse;
import com.symerel.consumer.booking.viewmodel.BookingCancelVM;
import com.symerel.consumer.booking.viewmodel.BookingDetailAmountInfoVM;
import com.symerel.consumer.booking.viewmodel.BookingDetailsVM;
import com.symerel.consumer.payment.model.PaymentListVM;

import unnamed.LifecycleComponent;

/**
 * The booking detail screen's presenter: the booking it shows and the streams its views follow,
 * and what the user does there (call or find the hotel, pay, cancel, change, delete, book again,
 * rate).
 */
public interface BookingPresenter extends LifecycleComponent {

    void setData(int id, int hotelId, String sn);

    void fetchBooking();

    void pullCurrentTime();

    SubjectObservable<BookingDetailsVM> getBookingDetailsVmObservable();

    SubjectObservable<BookingDetailAmountInfoVM> getBookingDetailAmountInfoVMObservable();

    SubjectObservable<BookingCancelVM> getCancelVmObservable();

    SubjectObservable<PaymentListVM> getPaymentListVMObservable();

    SubjectObservable<String> getCurrentTimeObservable();

    SubjectObservable<String> getRefreshPaymentLastTimer();

    SubjectObservable<BookingEditResponse> getUpdateBookingData();

    void onActionCallHotel();

    void onActionNavigation();

    void onHotelInfoClicked();

    void onBackEventListener();

    void onBookingAgainClicked();

    void onBookingDetailFetchPaymentInfo(Context context);

    void onSelectorClickPositionListener(int position);

    void onCancelBookingClick();

    void onCancelClick();

    void onCancellationItemSelected(int position);

    void onCancelBookingDialogClosed();

    void onBookingCancelListener();

    void onClickDeleteOrder();

    void onEvaluateAction();

    void showAmountInfo();

    void updateBooking(String editName, String editWechat, String editCheckInTime, String arrivaltime, int requestFlag);
}
