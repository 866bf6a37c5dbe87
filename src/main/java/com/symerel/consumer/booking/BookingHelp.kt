/*
 * Assembles the request model for creating a hotel order from the user's BookingData. It copies
 * each booking value into a BookingBean only when present, then adds the device role, a fixed
 * source tag, the stored idfa, the app version and the last known location. It also attaches a
 * guest built from the booking name and the logged-in user's phone. A null BookingData still
 * yields a model carrying those device, app and user values, and the booking and user beans are
 * attached only after they are filled.
 */
package com.symerel.consumer.booking

import com.symerel.consumer.api.model.CreateOrderForHotelModel
import com.symerel.consumer.api.model.Guest
import com.symerel.consumer.booking.data.BookingData
import cn.symerel.android.core.AppContext
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.managers.UserData
import com.symerel.consumer.utils.AppUtil
import com.symerel.consumer.utils.LocationHelper

object BookingHelp {

    fun createBookingForHotelModel(data: BookingData?): CreateOrderForHotelModel {
        val createOrderForHotelModel = CreateOrderForHotelModel()
        // Fixed comma-separated name lists, set verbatim on every request whatever the booking
        // data holds.
        createOrderForHotelModel.additional_fields = "hotel,city,tags,hotel_image,formatted_checkin_time,formatted_checkout_time,booking_rooms,additional_charge_info,checkin_slots,total_amount_including_extra_cost,captains_info"
        createOrderForHotelModel.fields = "payable_amount,id,no_of_guest,booking_no,roomCount,roomNights,noOfNights,checkin,checkout,guest_count,created_at,status,amount,final_amount,discount,source,expected_checkin_time,get_payment_status,get_amount_paid,invoice_no,guest_name,payable_amount_prepaid,guest_id,no_prepaid,country_name,country,currency_symbol,auto_upgrade,bills_hash,payments_hash,oyo_goodwill_discount,amount_refunded,oyo_money_refunded,coupon_code,meal_price,refunds_hash,cancellation_charges_breakup_hash,total_amount,amount_received,tariff,tariff_list,masked_number,total_amount_including_extra_cost"
        createOrderForHotelModel.orderAmount = data?.totalPrice
        val bookingBean = CreateOrderForHotelModel.BookingBean()
        // Each optional value is set only when non-null, so absent values keep the bean's defaults
        // instead of being overwritten; the !! calls depend on these checks.
        if (data != null) {
            if (data.bookingType != null) {
                bookingBean.setBookingType(data.bookingType!!)
            }
        }
        if (data != null) {
            if (data.startTime != null) {
                // Start and end times are sent as the text produced by their toString().
                bookingBean.setStartTime(data.startTime.toString())
            }
        }
        if (data != null) {
            if (data.endTime != null) {
                bookingBean.setEndTime(data.endTime.toString())
            }
        }
        if (data != null) {
            if (data.timeLimit != null) {
                bookingBean.setTimeLimit(data.timeLimit!!)
            }
        }
        if (data?.totalPrice != null) {
            // totalPrice is sent twice: as orderAmount above and, converted to double, as the
            // booking amount.
            bookingBean.setAmount(data.totalPrice!!.toDouble())
        }
        if (data?.checkinDate != null) {
            bookingBean.setCheckin(data.checkinDate!!)
        }
        if (data?.checkoutDate != null) {
            bookingBean.setCheckout(data.checkoutDate!!)
        }
        // These five values are copied without their own null checks, as long as data itself is
        // present.
        if (data != null) {
            bookingBean.setHotel_id(data.hotelId)
            bookingBean.setRoom_category_id(data.roomTypeId)
            bookingBean.setSingle(data.count)
            bookingBean.setPaymentType(data.payType)
            bookingBean.setRateCode(data.rateCode)
        }

        bookingBean.setDeviseRole(AppUtil.deviceRole())
        bookingBean.setSource("Android App")
        // This bean carries the idfa, the app version and, when a last location exists, latitude
        // and longitude as strings.
        val expectedCheckinTimeBean = CreateOrderForHotelModel.ExpectedCheckinTime()
        expectedCheckinTimeBean.setIdfa(PersistentManager.getIdfa())
        expectedCheckinTimeBean.setVersion(AppContext.getAppVersion())
        val bdLocation = LocationHelper.getLastLocation()
        // Without a last known location, lat and lon are simply left unset.
        if (bdLocation != null) {
            expectedCheckinTimeBean.setLat(bdLocation.latitude.toString())
            expectedCheckinTimeBean.setLon(bdLocation.longitude.toString())
        }
        createOrderForHotelModel.setExpectedCheckinTime(expectedCheckinTimeBean)
        if (data != null) {
            bookingBean.setMemberCouponId(data.memberCouponId)
        }
        val guest = Guest()
        if (data?.name != null) {
            guest.name = data.name
        }
        // The phone always comes from the current UserData, never from the booking.
        val userData = UserData.get()
        guest.phone = userData.mobile
        bookingBean.setGuest(guest)
        val userBean = CreateOrderForHotelModel.UserBean()

        // The user name joins guest name and phone with one space, e.g. name "A" and phone "123"
        // give "A 123"; Kotlin concatenation writes a missing name as "null".
        userBean.setName(guest.name + " " + guest.phone)
        createOrderForHotelModel.setUser(userBean)
        createOrderForHotelModel.setBooking(bookingBean)
        if (data != null) {
            // The activity, rate and member-discount extras are each set only when present.
            data.activityFlag?.let { createOrderForHotelModel.setActivityFlag(it) }
        }
        if (data != null) {
            data.allRates?.let { createOrderForHotelModel.setAllRates(it) }
        }

        if (data != null) {
            data.activityDateBOS?.let { createOrderForHotelModel.setActivityDateBOS(it) }
        }
        if (data != null) {
            data.rateGroupByDateList?.let { createOrderForHotelModel.setRateGroupByDateList(it) }
        }
        // 会员价活动
        if (data != null) {
            data.memberDiscount?.let {createOrderForHotelModel.setMemberDiscount(it)}
        }
        return createOrderForHotelModel
    }

}
