/*
 * Presenter for the booking-creation screen. It sends the create-order request to the interactor
 * and registers itself as the listener, so the interactor's success and error callbacks come back
 * here. Both callbacks update one shared BookingCreateVM and push it through
 * bookingCreateVMObservable for observers. Navigation to payment or booking details uses the
 * booking saved by the last successful create, so those calls do nothing until createOrderSuccess
 * has run.
 */
package com.symerel.consumer.booking.presenter;

import com.symerel.consumer.api.model.CreateOrderForHotelModel;
import com.symerel.consumer.api.model.booking.BookingCreateResultModule;
import com.symerel.consumer.api.model.booking.BookingPriceCalResponse;
import com.symerel.consumer.booking.BookingInteractor;
import com.symerel.consumer.booking.BookingNavigator;
import com.symerel.consumer.booking.interfaces.BookingCreateResponseResponseListener;
import com.symerel.consumer.booking.viewmodel.BookingCreateVM;
import com.symerel.consumer.modules.booking.BookingPaymentEntity;
import com.symerel.consumer.modules.coupons.entity.MyCouponResponseEntity;

import com.lormevan.consumer.base.BasePresenter;
import unnamed.ObservableValue;
import cn.symerel.android.core.route.Router;

public final class BookingCreatePresenterImpl extends BasePresenter implements BookingCreatePresenter, BookingCreateResponseResponseListener {


    private BookingCreateResultModule booking;

    /**
     * Observers get the same BookingCreateVM instance on each update, with its status changed to
     * booking_success or booking_failed. A field that the current outcome does not set keeps its
     * earlier value.
     */
    private final ObservableValue<BookingCreateVM> bookingCreateVMObservable = new ObservableValue<>();
    private BookingCreateVM bookingCreateVM;

    private BookingInteractor bookingInteractor;
    private BookingNavigator bookingNavigator;

    private String SCREEN_NAME;

    @Override
    public void fetchBookingPriceCalSuccess(BookingPriceCalResponse bookingPriceCalResponse) {
        BookingCreateResponseResponseListener.DefaultImpls.fetchBookingPriceCalSuccess(this, bookingPriceCalResponse);
    }

    @Override
    public void getAvailableCouponSuccess(MyCouponResponseEntity entity) {
        BookingCreateResponseResponseListener.DefaultImpls.getAvailableCouponSuccess(this, entity);
    }

    @Override
    public void createBookingEvent(String eventKey, String eventType) {
    }

    public final String getSCREEN_NAME() {
        return this.SCREEN_NAME;
    }

    public final void setSCREEN_NAME(String var) {
        this.SCREEN_NAME = var;
    }

    public BookingCreatePresenterImpl(BookingInteractor bookingInteractor,BookingNavigator bookingNavigator) {
        this.bookingInteractor = bookingInteractor;
        this.bookingNavigator = bookingNavigator;
        this.SCREEN_NAME = "";
        bookingCreateVM = new BookingCreateVM();
    }

    /**
     * Saves the result before publishing it, so that openCreateSuccess and openBookingDetail can
     * later use its id and hotel.
     */
    @Override
    public void createOrderSuccess(BookingCreateResultModule bookingCreateResult) {
        booking = bookingCreateResult;
        if(bookingCreateVM != null) {
            bookingCreateVM.setStatus("booking_success");
        }
        if(bookingCreateVM  != null) {
            bookingCreateVM.setMBooking(bookingCreateResult);
        }
        bookingCreateVMObservable.setValue(bookingCreateVM);
    }

    /**
     * Builds the payment entity from the saved booking, with the rooms amount turned into text and
     * the hotel name as subject, or a null subject when the hotel is missing. It then opens
     * payment with 0 and the booking id. Any exception is printed and not passed on.
     */
    @Override
    public void openCreateSuccess() {
        try {
            if (booking != null) {
                BookingPaymentEntity paymentEntity = new BookingPaymentEntity();
                paymentEntity.setAmount(String.valueOf(booking.getRoomsAmount()));
                paymentEntity.setSubject(booking.getHotel() != null ? booking.getHotel().getName() : null);
                if (bookingNavigator != null)
                    bookingNavigator.openNowPay(paymentEntity, 0, booking.getId());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCreateFail() {
    }

    @Override
    public void onCreateBooking(CreateOrderForHotelModel createOrderRequest) {
        if(bookingInteractor != null)
            bookingInteractor.createOrder(createOrderRequest,this);
    }

    @Override
    public void openBookingDetail(int types) {
        if(booking != null && bookingNavigator != null)
            bookingNavigator.startBookingDetailActivity(booking.getId(),booking.getHotel_id(),booking.getBooking_no(),types);
    }

    @Override
    public void openHomeActivity() {
        Router.INSTANCE.openHome();
    }

    /**
     * Only displayMsg reaches the view model. The error code, numeric code and url are not stored.
     * The saved booking is not cleared.
     */
    @Override
    public void onError(String errorCode,int code,String url,String displayMsg) {
        if(bookingCreateVM != null) {
            bookingCreateVM.setStatus("booking_failed");
        }
        if(bookingCreateVM  != null) {
            bookingCreateVM.setDisplayMsg(displayMsg);
        }
        bookingCreateVMObservable.setValue(bookingCreateVM);
    }

    public final ObservableValue<BookingCreateVM> getBookingCreateVMObservable() {
        return this.bookingCreateVMObservable;
    }

    /**
     * Calls the base stop first and then stops the interactor.
     */
    @Override
    public void stop() {
        super.stop();
        if(bookingInteractor != null)
            bookingInteractor.stop();;
    }
}
