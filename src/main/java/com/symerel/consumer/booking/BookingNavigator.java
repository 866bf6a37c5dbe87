/*
 * Carries out UI actions for the booking screens on the activity held by BaseNavigator. It shows
 * dialogs for a send confirmation, a payment timeout, a cancellation, a call confirmation and
 * amount details. It also opens other screens through CCUtil and a posted hour-room route request.
 * Its only state is isBookingDetailOnCancel: setBookingDetailOnCancel sets it, and
 * onBookingDetailFinishEvent sends it out and then resets it.
 */
package com.symerel.consumer.booking;

import com.lormevan.hotel.bizlibrary.cc.CCUtil;
import com.symerel.booking.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.symerel.consumer.api.model.booking.BookingNowPayment;
import com.symerel.consumer.api.model.booking.OrderDetailModule;
import com.symerel.consumer.api.model.hotel.HotelLocation;
import unnamed.BaseNavigator;
import com.symerel.consumer.booking.presenter.BookingPresenter;
import com.symerel.consumer.booking.route.hotel.HourRoomDetailRequest;
import unnamed.BookingCancelDialog;
import com.symerel.consumer.booking.ui.BookingDetailAmountInfoWidgets;
import com.symerel.consumer.booking.ui.OyoBookingDetailActivity;
import com.symerel.consumer.modules.coupons.entity.HotelEntity;
import com.symerel.consumer.msg.MsgEvent;
import com.symerel.consumer.msg.RxBus;
import com.symerel.consumer.utils.AppUtil;
import unnamed.ResourceUtils;
import com.symerel.consumer.widgets.CommonDialog;

public class BookingNavigator extends BaseNavigator {

    /**
     * Holds the value that the next finish event carries. It defaults to false and returns to
     * false after each such event.
     */
    private boolean isBookingDetailOnCancel = false;

    public BookingNavigator(BaseActivity activity) {
        super(activity);
    }

    /**
     * Shows a fixed confirmation dialog whatever content is passed. The single positive button
     * dismisses it, and touches outside do not close it.
     */
    public void sendMessageToPhone(String content) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("发送成功");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveText("好的");
        dialog.setMessageColor(R.color.red_color_F20220);
        dialog.setOnPositiveClickListener(view -> dialog.dismiss());
        dialog.show();
    }


    public void openBookingEvaluate(int bookingId, int hotelId, String pageSource, String roomName){
        CCUtil.a.a(bookingId, hotelId, pageSource, roomName);
    }

    public void showDirectionsOnMap(HotelLocation hotelLocation){
        CCUtil.a.a(hotelLocation);
    }

    /**
     * Opens the hotel detail screen for the id, with empty strings for the other two arguments.
     */
    public void staretHotelPage(int hotelId){
        CCUtil.openHotelDetail(hotelId, "", "");
    }

    public void setBookingDetailOnCancel(boolean onCancel){
        isBookingDetailOnCancel = onCancel;
    }

    public void onBookingDetailFinishEvent(){
        CCUtil.a.a(1);
        // The flag is sent boxed as the event payload under the tag
        // "req_booking_detail_finish_tag". It is reset afterwards, so a later finish reports false
        // unless the flag is set again.
        RxBus.getInstance().post(new MsgEvent("req_booking_detail_finish_tag", Boolean.valueOf(isBookingDetailOnCancel)));
        isBookingDetailOnCancel = false;
    }

    public void onFetchPaymentInfo(BookingNowPayment payment){
        CCUtil.startPayment(payment);
    }
    public void showCancelDialog() {
        // Showing a dialog on a finishing or destroyed activity fails with a window token error,
        // so the call returns without showing anything.
        if (activity.isFinishingOrDestroyed()) {
            return;
        }

        new BookingCancelDialog(activity).show();
    }

    public void showPaymentTimeOutDialog(String message) {

        final CommonDialog dialog = new CommonDialog(this.activity);
        dialog.setTitle(ResourceUtils.getString(R.string.Tips));
        dialog.setMessage(message);
        dialog.setMessageColor(R.color.red_color_F20220);
        // Neither the back key nor an outside touch closes this dialog, so the positive button is
        // the only way to dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnPositiveClickListener(view -> dialog.dismiss());
        dialog.show();
    }



    public void openHourRoomDetailRequest(int hotelId, String hotelName) {
        // A null hotel name becomes an empty string before the entity is built and the route
        // request is posted.
        if (hotelName == null) {
            hotelName = "";
        }
        HotelEntity entity = new HotelEntity(hotelId, hotelName);
        new HourRoomDetailRequest(entity).post();
    }

    public void makeCall(final String number, final OrderDetailModule detailModule) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("是否拨打" +number);
        // The number is dialled only after the user confirms. Dismissing the dialog another way
        // places no call.
        dialog.setOnPositiveClickListener(view -> {
            dialog.dismiss();
            AppUtil.dial(activity, number);
        });
        dialog.show();
    }

    public void deleteOrderSuccess(){
      // Acts only when the hosting activity is the booking detail screen. On any other activity a
      // successful delete does nothing here.
      if(activity != null && activity instanceof OyoBookingDetailActivity){
          CCUtil.a.a(1);
      }
    }

    public void showBookingDetailAmountInfoDialog(BookingPresenter bookingPresenter) {
        BookingDetailAmountInfoWidgets bookingDetailAmountInfoWidgets = new BookingDetailAmountInfoWidgets(activity);
        // The presenter is attached before show, so the widget has it from the moment it is
        // displayed.
        bookingDetailAmountInfoWidgets.setPresenter(bookingPresenter);
        bookingDetailAmountInfoWidgets.show();
    }
}
