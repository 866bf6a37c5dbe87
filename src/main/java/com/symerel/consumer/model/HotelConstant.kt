/*
 * Keys telling which room detail page, regular or hourly, a screen came from.
 */
package com.symerel.consumer.model

object HotelConstant {

    //来自于常规房型详情页

    const val IS_FROM_HOTELDETAIL_ACTIVITY = "isFromHotelDetailActivity";
    //来自于钟点房房型详情页；
    const val IS_FROM_HOURROOMDETAIL_ACTIVITY = "isFromHourRoomDetailActivity";
}
