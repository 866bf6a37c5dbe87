/*
 * Captures the battery level and power save state as defaults each time an instance is built
 * without arguments.
 */
package com.lormevan.consumer.service.location.model

import com.lormevan.consumer.AppController
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.BatteryUtils

data class BatteryMetaData(
    val batteryLevel: String = BatteryUtils.getBatteryLevel(AppController.getInstance()),
    val batterySaverStatus: Boolean = BatteryUtils.isPowerSaveOn(AppController.getInstance())
) : BaseModel()
