/*
 * Holds a device location as coordinates plus city and address text, filled through the
 * constructor or copied from a Baidu BDLocation by updateLocationItem. The setters return the same
 * instance so updates can be chained, and getLocationDisplay prefers the address over the city.
 */
package com.symerel.consumer.search.model

import android.text.TextUtils
import com.baidu.location.BDLocation

class LocationItem(longitude: Double, latitude: Double) {
    var longitude: Double = 0.toDouble()
        private set
    var latitude: Double = 0.toDouble()
        private set
    var locationCity = ""
        get() = field ?: ""
        private set
    var locationAddress = ""
        get() = field ?: ""
        private set

    init {
        this.longitude = longitude
        this.latitude = latitude
    }

    fun getLongitudeString() :String{
        return longitude.toString()
    }
    fun getLatitudeString():String{
        return latitude.toString()
    }

    /**
     * A zero on either axis counts as failure; for example longitude 116.4 with latitude 0.0 gives
     * false.
     */
    internal val isLocationSuccess: Boolean
        get() = longitude != 0.toDouble() && latitude != 0.toDouble()

    /**
     * Falls back to the city when the address is empty, so the result is "" only when both are
     * empty.
     */
    fun getLocationDisplay():String{
        return if (TextUtils.isEmpty(locationAddress)) locationCity else locationAddress
    }

    fun setLatitude(latitude: Double):LocationItem {
        this.latitude = latitude
        return this
    }

    fun setLongitude(longitude: Double):LocationItem {
        this.longitude = longitude
        return this
    }

    fun setLocationCity(locationCity: String):LocationItem {
        this.locationCity = locationCity
        return this
    }

    fun setLocationAddress(locationAddress: String):LocationItem {
        this.locationAddress = locationAddress
        return this
    }

    /**
     * A null location leaves every field as it was; a null city or address string from the SDK is
     * stored as "".
     */
    fun updateLocationItem(bdLocation: BDLocation?): LocationItem {
        if (bdLocation != null) {
            setLocationCity(bdLocation.city ?: "")
            setLocationAddress(bdLocation.addrStr ?: "")
            setLongitude(bdLocation.longitude)
            setLatitude(bdLocation.latitude)
        }
        return this
    }

}
