/*
 * Base for request bodies that fills in app, channel and device fields when an instance is
 * constructed, so each new body reads these values afresh; subclasses add their own fields on top.
 */
package com.symerel.consumer.network.retrofitstyle

import cn.symerel.android.core.AppContext
import com.symerel.consumer.utils.DeviceUtil
import com.symerel.consumer.utils.DeviceUtils
import com.symerel.consumer.utils.LocationHelper

open class BaseBody {
    var appVersion: String = AppContext.getAppVersion()
    var deviceName: String? = DeviceUtils.getDeviceName()
    var deviceToken: String? = DeviceUtils.getDeviceToken(AppContext.getContext())
    var firstChannel: String = "Android"
    var secondChannel: String = AppContext.getChannel()
    var osVersion: String? = DeviceUtils.getOsVersion()
    var mobileType: String? = DeviceUtil.getMobileType()
    var deviceType: String = "Android App"
    var version: String = "4.3.3"

    var lat: String? = null
    var lon: String? = null

    /**
     * Coordinates come from the last known location and stay null when none is available.
     */
    init {
        lat = LocationHelper.getLastLocation()?.latitude?.toString()
        lon = LocationHelper.getLastLocation()?.longitude?.toString()
    }
}
