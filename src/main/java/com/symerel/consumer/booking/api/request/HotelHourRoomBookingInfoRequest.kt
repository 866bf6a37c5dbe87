/*
 * Builds the query map for an hour-room reservation lookup from a BookingData. It starts from
 * ApiParams.getCommonParams() and adds hotel, date, room, rate, payment and optional coupon
 * fields. getData sends that map with the default headers to getHotelHourRoomBooking. The call
 * runs on the IO scheduler and delivers its results on the Android main thread.
 */
package com.symerel.consumer.booking.api.request

import com.symerel.consumer.api.model.hotel.BookingInfo
import com.symerel.consumer.booking.data.BookingData
import unnamed.ApiHeaders
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HotelHourRoomBookingInfoRequest
    (bookingData: BookingData?) : BaseRequest<BaseResponse<BookingInfo?>> {

    private var data: BookingData? = null

    // A null constructor argument is replaced by a default BookingData, so data is non-null
    // whenever getData runs.
    init {
        this.data = bookingData ?: BookingData()
    }


    override fun getData(): Observable<BaseResponse<BookingInfo?>> {
        val Data = ApiParams.getCommonParams()
        Data.put("hotelId", data?.hotelId.toString()?:null)
        Data.put("checkin", data?.checkinDate?:"")
        // 钟点房的离店日期与入住日期相同
        Data.put("checkout", data?.checkinDate?:"")
        Data.put("roomTypeId", data?.roomTypeId.toString()?:null)
        Data.put("count", data?.let { it.count.toString() })
        Data.put("rateCode", data?.let { it.rateCode.toString() })
        Data.put("payType", data?.let { it.payType.toString() })
        Data.put("amount", data?.averagePrice?.toString())
        Data.put("endTime", data?.endTime ?:"")
        Data.put("stableTime", data?.stableTime?:"")

        // memberCouponId 为 -1 时不传优惠券参数
        if (data?.memberCouponId != -1) {
            Data.put("memberCouponId", data?.let { it.memberCouponId.toString() })
            Data.put("memberCouponAmount", data?.memberCouponAmount?.toString() ?: null)
        }

        return proxy.getHotelHourRoomBooking(ApiHeaders.getDefaultHeaders(), Data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
