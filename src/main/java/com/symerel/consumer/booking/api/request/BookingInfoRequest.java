/*
 * Builds the query for a booking-info lookup from a BookingData and returns it as an Observable
 * from BookingApiService. Common parameters come first, then the stay, room and price fields, then
 * at most one discount source.
 */
package com.symerel.consumer.booking.api.request;

import com.symerel.consumer.api.model.hotel.BookingInfo;
import com.symerel.consumer.booking.data.BookingData;
import unnamed.ApiHeaders;
import com.symerel.consumer.network.retrofitstyle.ApiParams;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BookingInfoRequest implements BaseRequest<BaseResponse<BookingInfo>> {

    private BookingData data = null;

    public BookingInfoRequest(BookingData data) {
        // A null argument becomes a default BookingData, so getData never dereferences null.
        this.data = data == null ? new BookingData() : data;
    }

    @Override
    public Observable<BaseResponse<BookingInfo>> getData() {
        // The common parameters are copied into a new map, so the puts below never alter the map
        // that getCommonParams returns.
        Map<String, Object> paramsMap = new HashMap<>(ApiParams.getCommonParams());
        paramsMap.put("hotelId", data.hotelId);
        paramsMap.put("checkinDate", data.checkinDate);
        paramsMap.put("checkoutDate", data.checkoutDate);
        paramsMap.put("roomTypeId", String.valueOf(data.roomTypeId));
        paramsMap.put("count", data.count);
        paramsMap.put("rateCode", data.rateCode);
        paramsMap.put("payType", data.payType);
        paramsMap.put("averagePrice", data.averagePrice);
        // Activity and member coupon are exclusive, and activityId wins. With activityId null and
        // memberCouponId -1, neither is sent.
        if (data.activityId != null) {
            paramsMap.put("activityId", data.activityId);
        } else if (data.memberCouponId != -1) {
            paramsMap.put("memberCouponId", data.memberCouponId);
            paramsMap.put("memberCouponAmount", data.memberCouponAmount);
        }
        // The call runs on the IO scheduler and its result is delivered on the Android main
        // thread.
        return getProxy().getBookingInfo(ApiHeaders.getDefaultHeaders(), (Map) paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
