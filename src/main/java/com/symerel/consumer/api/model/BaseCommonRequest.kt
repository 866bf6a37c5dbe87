/*
 * Base request whose device, app version, channel and OS fields are read once, when each instance
 * is built.
 */
package com.symerel.consumer.api.model

import cn.symerel.android.core.AppContext
import com.symerel.consumer.utils.DeviceUtils

open class BaseCommonRequest {


    val appVersion = AppContext.getAppVersion()

    val deviceName = DeviceUtils.getDeviceName()

    val deviceToken = DeviceUtils.getDeviceToken(AppContext.getContext())

    /**
     * This value is fixed, while secondChannel comes from AppContext.
     */
    val firstChannel = "Android"

    val secondChannel = AppContext.getChannel()

    val osVersion = DeviceUtils.getOsVersion()

}
