/*
 * Takes the device id, Android release and app version as defaults, evaluated each time those
 * arguments are omitted.
 */
package com.lormevan.consumer.service.location.model

import android.os.Build
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.AppUtils2
import unnamed.DeviceIdentifier

data class DeviceMetaData(
    val deviceId: String = DeviceIdentifier.getDeviceId(),
    val androidVersion: String = Build.VERSION.RELEASE,
    val appVersion: String = AppUtils2.getAppVersionName()
) : BaseModel()
