/*
 * Opens the day-room or hourly-room hotel list for a search, first copying the device's last known
 * coordinates into the search bean when the searched city matches the located city. Both public
 * methods pass the bean through applyCurrentLocation, which changes the same object it was given
 * and returns it, and then post a route request built from that object.
 */
package com.symerel.consumer.search.util

import android.text.TextUtils

import com.baidu.location.BDLocation
import com.symerel.consumer.api.model.hotel.HotelListIntentBean
import com.symerel.consumer.booking.route.hotel.HourRoomListRequest
import com.symerel.consumer.booking.route.hotel.OpenHotelListRequest
import com.symerel.consumer.utils.LocationHelper

object SearchRouteUtils {
    /**
     * True only when a last location exists, both city names are non-empty, and cityName contains
     * the located city as a substring, so a longer name that includes the located city's name also
     * matches.
     */
    private fun isInLastLocationCity(cityName: String): Boolean {
        val bdLocation: BDLocation? = LocationHelper.getLastLocation()
        return bdLocation != null
                && !TextUtils.isEmpty(cityName)
                && !TextUtils.isEmpty(bdLocation.city)
                && cityName.contains(bdLocation.city)
    }

    //保存当前位置经纬度：将经纬度值赋予列表入参中
    private fun applyCurrentLocation(intentBean: HotelListIntentBean): HotelListIntentBean {
        val bdLocation: BDLocation? = LocationHelper.getLastLocation()
        // A cityId of exactly 0 skips the coordinates, while null or any other id goes on to the
        // checks.
        if (intentBean.cityId == null || intentBean.cityId != 0) {
            // Coordinates are filled only when there is no poiId and neither latitude nor
            // longitude is 0.0, so a POI search keeps whatever coordinates it already had.
            if (isInLastLocationCity(
                    intentBean
                        .cityName ?: ""
                ) && TextUtils.isEmpty(
                    intentBean.poiId
                ) && bdLocation != null && bdLocation.latitude != 0.0 && bdLocation.longitude != 0.0
            ) {
                // Stored as strings because the bean's coordinate fields are strings.
                intentBean.latitude = bdLocation.latitude.toString()
                intentBean.longitude = bdLocation.longitude.toString()
            }
        }
        // The same instance goes back to the caller, so the caller's bean has been changed too.
        return intentBean
    }


    /**
     * 按天房列表
     */
    fun openHotelList(intentBean: HotelListIntentBean) {
        val intentBean1 = applyCurrentLocation(intentBean)
        OpenHotelListRequest(intentBean1).post()
    }


    /**
     * 按小时列表
     */
    fun openHourRoomList(intentBean: HotelListIntentBean) {
        val intentBean1 = applyCurrentLocation(intentBean)
        HourRoomListRequest(intentBean1).post()
    }

}
