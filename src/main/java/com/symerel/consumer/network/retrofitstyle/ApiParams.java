package com.symerel.consumer.network.retrofitstyle;

import com.symerel.consumer.modules.coupons.entity.AvailableCouponRequestEntity;

import java.util.HashMap;

import cn.symerel.android.core.AppContext;

/**
 * Query parameters of the API calls: the ones every request carries (app version, platform and
 * the channel the app came from, as the version check sends them) and those of single calls.
 */
public final class ApiParams {

    private ApiParams() {
    }

    public static HashMap<String, String> getCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appVersion", AppContext.Companion.getAppVersion());
        params.put("firstChannel", "ANDROID");
        params.put("secondChannel", AppContext.Companion.getChannel());
        return params;
    }

    /** A hotel's detail for a stay; a date that is not known yet is left out. */
    public static HashMap<String, String> getHotelDetailParams(String checkIn, String checkOut) {
        HashMap<String, String> params = getCommonParams();
        if (checkIn != null) {
            params.put("checkinDate", checkIn);
        }
        if (checkOut != null) {
            params.put("checkoutDate", checkOut);
        }
        return params;
    }

    public static HashMap<String, String> getHotelLiveDataParams(int hotelId) {
        HashMap<String, String> params = getCommonParams();
        params.put("hotelId", String.valueOf(hotelId));
        return params;
    }

    /** The coupon list request for a stay; bookingType is 1 for a night's stay, 2 for an hourly one. */
    public static AvailableCouponRequestEntity createAvailableCouponRequest(String userId, String hotelId, int roomTypeId,
            String amount, String firstNightDiscountAmount, String checkTime, int payType, int pageNum, int pageSize,
            int bookingType) {
        return new AvailableCouponRequestEntity(userId, hotelId, roomTypeId, amount, firstNightDiscountAmount, checkTime,
                payType, pageNum, pageSize, bookingType);
    }

    public static HashMap<String, String> getBookingDetailParams(String bookingId, String hotelId, String bookingNo) {
        HashMap<String, String> params = getCommonParams();
        params.put("bookingId", bookingId);
        params.put("hotelId", hotelId);
        params.put("bookingNo", bookingNo);
        return params;
    }
}
