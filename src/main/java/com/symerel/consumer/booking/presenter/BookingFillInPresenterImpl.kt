/*
 * Presents the price calculation and available-coupon lookups for the booking fill-in screen. Each
 * fetch shows the navigator's loader and passes itself to the interactor as the callback. Each
 * result or error callback hides the loader and mostly reports the outcome by posting tagged
 * BusEvents rather than calling the view. The navigator and interactor are nullable, so when
 * either is absent its calls are silently skipped.
 */
package com.symerel.consumer.booking.presenter

import android.text.TextUtils
import com.symerel.booking.R
import com.symerel.consumer.api.model.booking.BookingCreateResultModule
import com.symerel.consumer.api.model.booking.BookingPriceCalResponse
import com.symerel.consumer.booking.BookingInteractor
import com.symerel.consumer.booking.BookingNavigator
import com.symerel.consumer.booking.interfaces.BookingCreateResponseResponseListener
import com.symerel.consumer.hotel.viewmodel.RoomCategoryVm
import com.symerel.consumer.modules.booking.BookingPriceCalEntity
import com.symerel.consumer.modules.coupons.entity.MyCouponResponseEntity
import unnamed.AvailableCouponRequestFactory
import unnamed.BasePresenter
import unnamed.BusEvent
import unnamed.EventBus
import unnamed.ResourceUtils
import com.symerel.consumer.managers.UserData

class BookingFillInPresenterImpl(
        private var bookingInteractor: BookingInteractor?,
        private var bookingNavigator: BookingNavigator?) : BasePresenter(), BookingCreateResponseResponseListener, BookingFillInPresenter {

    /**
     * Adds nothing of its own and forwards to the listener interface's default implementation.
     */
    override fun createOrderSuccess(bookingCreateModule: BookingCreateResultModule?) {
        super<BookingCreateResponseResponseListener>.createOrderSuccess(bookingCreateModule)
    }

    /**
     * 获取下单试算数据
     */
    override fun fetchBookingPriceCal(bookingPriceCalEntity: BookingPriceCalEntity) {
        bookingNavigator?.showLoader()
        bookingInteractor?.getBookingPriceCal(bookingPriceCalEntity, this)
    }

    /**
     * 获取可用券列表
     */
    override fun fetchCouponData(hotelId: String, checkInDate: String, pageNo: Int, roomCategoryVm: RoomCategoryVm, couponPrice: Double, adultCount: Int, childCount: Int) {
        bookingNavigator?.showLoader()
        val userData = UserData.get()
        // The request carries the current user's id, the room category of the given view model and
        // the fixed PAGE_SIZE, with pageNo choosing the page.
        val entity = AvailableCouponRequestFactory.create(userData.user().id.toString(), hotelId, roomCategoryVm.roomCategoryId, couponPrice, adultCount, checkInDate, childCount, pageNo, PAGE_SIZE)
        bookingInteractor?.getAvailableCouponList(entity, this)
    }

    /**
     * 获取可用券列表成功
     */
    override fun getAvailableCouponSuccess(response: MyCouponResponseEntity?) {
        bookingNavigator?.hideLoader()
        if (response != null) {
            EventBus.get().post(BusEvent("booking_create_selector_coupon_result_tag", response))
        } else {
            EventBus.get().post(BusEvent("booking_create_selector_coupon_result_error_tag"))
        }
    }

    /**
     * 获取试算或可用券列表异常
     */
    override fun onError(errorCode: String, callBackCode: Int, message: String?, userMsg: String?) {
        bookingNavigator?.hideLoader()
        // Codes other than 9999 and 1005 only hide the loader.
        when (callBackCode) {
            9999 -> EventBus.get().post(BusEvent("booking_create_selector_coupon_result_error_tag"))
            // For 1005 with errorCode 1507, a hotel-info refresh event is posted and an error
            // dialog opens; any other errorCode only shows a toast. In both cases the fetch-amount
            // error event is posted last.
            1005 -> {
                //提示信息
                if (TextUtils.isEmpty(errorCode) || FETCH_AMOUNT_ERROR_CODE != errorCode) {
                    bookingNavigator?.showToast(userMsg)
                } else {
                    //弹框提示
                    EventBus.get().post(BusEvent("booking_fill_in_fetch_amount_refresh_hotel_info"))
                    var errorMsg = userMsg
                    // A null userMsg falls back to the bundled default message; an empty one is
                    // passed on as is.
                    if (userMsg == null) {
                        errorMsg = ResourceUtils.getString(R.string.booking_fill_in_fetch_amount_error_message)
                    }
                    bookingNavigator?.showCreateFetchAmountErrorDialog(errorMsg)
                }
                EventBus.get().post(BusEvent("booking_fill_in_fetch_amount_error_key"))
            }
        }
    }

    fun showToast(resId: Int) {
        bookingNavigator?.showToast(resId)
    }

    override fun fetchBookingPriceCalSuccess(bookingPriceCalResponse: BookingPriceCalResponse) {
        bookingNavigator?.hideLoader()
        EventBus.get().post(BusEvent("booking_fill_in_fetch_amount_key", bookingPriceCalResponse))
    }

    companion object {
        /**
         * The errorCode that switches a 1005 failure from a toast to the dialog.
         */
        const val FETCH_AMOUNT_ERROR_CODE = "1507"

        const val PAGE_SIZE = 10

        /**
         * Drops the first character, such as a currency sign, then trims and parses the rest only
         * when it is all digits. "$120" gives 120.0, while "$12.5" or null gives 0.0, because the
         * dot fails isDigitsOnly.
         */
        fun priceToDouble(text: String?): Double {
            var couponPrice = 0.0
            if (!TextUtils.isEmpty(text)) {
                // A one-character text leaves an empty string, which isDigitsOnly accepts, so
                // an empty remainder is skipped before parsing.
                val couponPriceText = text!!.substring(1).trim { it <= ' ' }
                if (!TextUtils.isEmpty(couponPriceText) && TextUtils.isDigitsOnly(couponPriceText)) {
                    couponPrice = java.lang.Double.parseDouble(couponPriceText)
                }
            }
            return couponPrice
        }
    }
}
