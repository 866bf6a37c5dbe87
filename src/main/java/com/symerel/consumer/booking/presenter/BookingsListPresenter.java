/*
 * Declares what a bookings-list presenter must handle: tab and page changes, clicks on booking
 * items, payment, review and book-again actions, and cancellation with a chosen reason. Results
 * are exposed as observable view models that the view subscribes to. It has no implementation of
 * its own.
 */
package com.symerel.consumer.booking.presenter;

import com.lormevan.consumer.activity.BaseActivity;
import com.symerel.consumer.api.model.HotelHomeTimeModel;
import com.symerel.consumer.booking.viewmodel.BookingCancelVM;
import com.symerel.consumer.booking.viewmodel.BookingListFragmentVM;
import com.symerel.consumer.booking.viewmodel.BookingsFragmentVM;

import unnamed.LifecycleComponent;
import unnamed.ObservableValue;

public interface BookingsListPresenter extends LifecycleComponent {
    void onFragmentCreated(int tabValue);

    void onCancellationItemSelected(int selectedId);

    void onNextPage(int type ,int position);

    void onBookAgainClick(int bookingId, String checkIn);

    void onCancelBookingClick(String bookingId);

    /**
     * Takes the tab value, so the caller chooses which tab's bookings view model to observe.
     */
    ObservableValue<BookingsFragmentVM> getBookingsVMObservable(int tabValue);

    ObservableValue<BookingListFragmentVM> getBookingListFragmentVMObservable();

    void onSetHotelHomeTime(HotelHomeTimeModel hotelHomeTime);

    void onBookingItemClick(int hotelId, int bookingId, String lastName, HotelHomeTimeModel hotelHomeTimeModel);

    void onBookingTabSelected(int tabValue);

    void onBookingListPaymentClick(int payValue);

    void onBookingEvaluateClick(int bookingId, int hotelId, String lastName, String status);

    void onLogOutListener();

    void onBookingCancelListener();

    void onCustomerService();

    void onBookingUpdate(int bookingId);

    /**
     * Gets the calling activity together with the chosen cancel reason id and any text the user
     * typed.
     */
    void onBookCancel(BaseActivity activity, int cancelReasonId, String specifyContent);

    void setManualCancel(boolean handCancel);

    ObservableValue<BookingCancelVM> getCancelVmObservable();
}
