/*
 * Places an hour-room booking when its route is posted, and a null request does nothing. post
 * checks that the chosen payment app is installed, builds the order model from BookingData and
 * sends it to the create-order API on the schedulers from RxSchedulerUtils. A ProgressObserver
 * handles the reply. On failure it shows the server message unless the code is excluded. On
 * success it stores the guest name, reports the order to the A/B experiment trackers, broadcasts a
 * booking update and then either starts payment or opens the booking detail.
 */
package com.symerel.consumer.booking.module

import android.text.TextUtils
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.lormevan.hotel.bizlibrary.cc.CCUtil
import com.symerel.booking.R
import com.symerel.consumer.ab.repos.AbRepoHotelDetailEditName
import com.symerel.consumer.ab.repos.AbRepoHotelDetailLabelComment
import com.symerel.consumer.ab.repos.AbRepoHotelDetailRecommendHotel
import com.symerel.consumer.ab.repos.AbRepoHotelListOpt
import com.symerel.consumer.ab.repos.hoteldetail.AbRepoLoginAfterBooking
import com.symerel.consumer.ab.repos.hotellist.AbSearchResultRank
import com.symerel.consumer.ab.repos.hotellist.AbShowNoRoomLabel
import com.symerel.consumer.ab.repos.search.AbHotelListLocationFilterPOI
import com.symerel.consumer.ab.repos.search.AbMorePoiInComplete
import com.symerel.consumer.api.model.CreateOrderForHotelModel
import com.symerel.consumer.api.model.booking.BookingCreateResultModule
import com.symerel.consumer.api.model.booking.BookingNowPayment
import com.symerel.consumer.booking.BookingHelp
import com.symerel.consumer.booking.PaymentUtils
import com.symerel.consumer.booking.api.BookingApiService
import com.symerel.consumer.booking.data.BookingData
import com.symerel.consumer.hotel.route.AbHotPoiSortTrackRequest
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.modules.booking.BookingPaymentEntity
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import unnamed.ApiHeaders
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.observer.ProgressObserver
import com.symerel.consumer.utils.ConvertUtil
import com.symerel.consumer.widgets.CustomShowToast
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

class HotelHourRoomBookingHandler : RouteHandler<BookingData> {

    override fun getUrl(): String {
        return "cnoyoconsumer://booking/bookingHourRoom"
    }

    override fun post(request: RouteRequest<BookingData>?) {
        if (request != null) {
            val bookingData = request.getData(BookingData::class.java)

            // The app check applies only to online payment (payType 1). For any other pay type, or
            // a channel other than the two codes, the order is sent straight away.
            if(bookingData.payType == PAYMENT_TYPE_FOR_ONLINE){
                if (PAYMENT_CHANNEL_CODE_FOR_WECHAT == bookingData.payChannelCode) {
                    if (!PaymentUtils.isWeChatAppInstalled(AppContext.getContext())) {
                        CustomShowToast.getInstance().show(R.string.payment_not_install_wechat)
                        // Returning here stops the request before any network call, so the toast
                        // is the only feedback.
                        return
                    }
                } else if (PAYMENT_CHANNEL_CODE_FOR_ALI == (bookingData.payChannelCode)) {
                    if (!PaymentUtils.checkAliPayInstalled(AppContext.getContext())) {
                        CustomShowToast.getInstance().show(R.string.payment_not_install_alipay)
                        return
                    }
                }
            }


            val model: CreateOrderForHotelModel = BookingHelp.createBookingForHotelModel(bookingData)
            val service = RetrofitModule.createService(BookingApiService::class.java)
            // Default headers and common parameters go out as separate maps alongside the order
            // model.
            val map = ApiHeaders.getDefaultHeaders()
            val map2 = ApiParams.getCommonParams()
            service.createOrder(map, map2, model)
                    .compose(RxSchedulerUtils.applySchedulers())
                    .subscribe(object : ProgressObserver<BookingCreateResultModule>(true, AppContext.getContext()) {
                        override fun onFailure(code: String, errorMsg: String, displayMsg: String) {
                            // The superclass runs first. Codes 1604, 1609 and 4005 then get no
                            // toast, while every other failure shows displayMsg.
                            super.onFailure(code, errorMsg, displayMsg)
                            if (code != "1604" && code != "1609" && code != "4005") {
                                CustomShowToast.getInstance().show(displayMsg)
                            }
                        }

                        override fun onSuccess(module: BookingCreateResultModule?) {
                            // The guest name is saved only when a module came back.
                            module?.let {
                                PersistentManager.saveGuestName(it.guest_name)
                            }


                            // The login-after-booking experiment is reported, and its flag key
                            // persisted, only when a client id is set, a flags response is cached
                            // for that id, the flags contain the experiment key and the switch is
                            // on.
                            val clientId = AbRepoLoginAfterBooking.clientId
                            if (!TextUtils.isEmpty(clientId)) {

                                val getFlagsResponse = AbRepoLoginAfterBooking.responses[clientId]
                                if (getFlagsResponse != null) {
                                    val flags = getFlagsResponse.flags
                                    if (flags.has(AbRepoLoginAfterBooking.flagKey) && AbRepoLoginAfterBooking.isSwitchOn) {
                                        AbRepoLoginAfterBooking.reportSubmitOrder()
                                        PersistentManager.saveFlagKey(AbRepoLoginAfterBooking.flagKey)
                                    }

                                }
                            }

                            // These trackers run on every successful order before the payment
                            // branch, so both the payment path and the detail path are counted.
                            AbShowNoRoomLabel.reportSubmitOrder()
                            AbMorePoiInComplete.recordSubmitOrder()
                            AbRepoHotelListOpt.trackSubmitOrder()
                            AbRepoHotelDetailRecommendHotel.trackSubmitOrder()
                            AbRepoHotelDetailEditName.trackSubmitOrder()
                            AbRepoHotelDetailLabelComment.trackSubmitOrder()
                            AbHotelListLocationFilterPOI.recordSubmitOrder()
                            AbSearchResultRank.reportSubmitOrder()
                            AbHotPoiSortTrackRequest().post()


                            // Subscribers listening for the booking update action hear of the new
                            // order before any screen opens.
                            RxBus.getInstance().post(MsgEvent<Any>("action_booking_update"))

                            // Online orders with a positive room amount go to payment and return
                            // early. For example, payType 1 with roomsAmount "128.00" starts
                            // payment, while "0" or another payType falls through to the detail
                            // screen.
                            if (bookingData.payType == PAYMENT_TYPE_FOR_ONLINE && module != null) {
                                // roomsAmount is converted with 0.0 passed as the fallback, so the
                                // check needs a value above zero.
                                if (ConvertUtil.toDouble(module.roomsAmount, 0.0) > 0) {
                                    val bookingPaymentEntity = BookingPaymentEntity()
                                    bookingPaymentEntity.payChannel = bookingData.payChannelCode
                                    bookingPaymentEntity.channelCode = "OYO-APP-ANDROID"
                                    bookingPaymentEntity.amount =module!!.roomsAmount
                                    bookingPaymentEntity.bookingId=module.id
                                    // A missing hotel gives an empty subject instead of a name.
                                    bookingPaymentEntity.subject = if (module.hotel == null) "" else module.hotel.name
                                    val payment = BookingNowPayment(bookingPaymentEntity, module.booking_no, module.hotel_id)
                                    CCUtil.startPayment(payment)
                                    return
                                }
                            }

                            // Reached for other pay types and for online orders whose room amount
                            // is not above zero.
                            CCUtil.openBookingDetail(module!!.id, module!!.hotel_id, module!!.booking_no)

                        }

                    })
        }



    }
    /**
     * Channel codes compared against payChannelCode to pick which payment app must be installed.
     */
    private val PAYMENT_CHANNEL_CODE_FOR_WECHAT = "wechat"
    private val PAYMENT_CHANNEL_CODE_FOR_ALI = "alipay"
     /**
      * The payType value for online payment; it gates both the app check and the payment step.
      */
     internal val PAYMENT_TYPE_FOR_ONLINE = 1
}
