/*
 * Builds the JSON payloads that describe the device and install for outgoing requests, and decides
 * whether data tracking is allowed. getDeviceInfo and getQueryParams both withhold identifiers
 * based on the stored device preferences (read through the StorageProvider repository) and on the
 * tracking-opt-out flags in SdkConfig. isDataTrackingEnabled combines a remote switch, a stored
 * switch and a user-level switch into one answer. Nothing is cached between calls, so each call
 * reads fresh values.
 */
package com.moengage.core.internal.data

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.moengage.core.SdkConfig
import com.moengage.core.internal.ads.AdUtils
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.DevicePreferences
import com.moengage.core.internal.model.PushTokens
import com.moengage.core.internal.remoteconfig.RemoteConfig
import com.moengage.core.internal.storage.ConfigurationCache
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.utils.JsonBuilder
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.internal.utils.RestUtils
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun attributeToJson(attribute: Attribute): JSONObject {
    // Produces a one-key object; for example, an attribute named "plan" with value "gold" becomes
    // {"plan":"gold"}. put throws JSONException for a non-finite number value.
    return JSONObject().apply {
        put(attribute.name, attribute.value)
    }
}

fun getDeviceInfo(context: Context, sdkConfig: SdkConfig): JSONObject {
    val builder = JsonBuilder()
    // Device attributes are only collected when enabled and the user has not opted out of data tracking.
    if (!sdkConfig.trackingOptOut.isDeviceAttributeTrackingEnabled || StorageProvider.getRepository(context, sdkConfig).getDevicePreferences().isDataTrackingOptedOut) {
        // When tracking is opted out, an empty object is returned rather than null, so callers
        // always get a JSONObject.
        return builder.build()
    }
    builder.putString("OS_VERSION", Build.VERSION.RELEASE)
        .putInt("OS_API_LEVEL", Build.VERSION.SDK_INT)
        .putString("DEVICE", Build.DEVICE)
        .putString("MODEL", Build.MODEL)
        .putString("PRODUCT", Build.PRODUCT)
        .putString("MANUFACTURER", Build.MANUFACTURER)
    val androidID = MoEUtils.getAndroidID(context)
    // The Android ID and the carrier name are each added only when MoEUtils.isEmptyString rejects
    // them, so blank values never reach the payload.
    if (!MoEUtils.isEmptyString(androidID)) builder.putString("DEVICE_ID", androidID)
    val carrierName = MoEUtils.getOperatorName(context)
    if (!MoEUtils.isEmptyString(carrierName)) builder.putString("CARRIER", carrierName)
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    // Fills displayMetrics in place with the default display's density DPI and its pixel size.
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    builder.putInt("DENSITYDPI", displayMetrics.densityDpi)
        .putInt("WIDTH", displayMetrics.widthPixels)
        .putInt("HEIGHT", displayMetrics.heightPixels)
    // Advertising info is queried only when GAID tracking is enabled. An empty result adds neither
    // MOE_GAID nor MOE_ISLAT, so the two keys appear together or not at all.
    if (sdkConfig.trackingOptOut.isGaidTrackingEnabled) {
        val gaidData = AdUtils.getAdvertisementInfo(context)
        if (!gaidData.isEmpty()) builder.putString("MOE_GAID", gaidData.advertisingId)
            .putInt("MOE_ISLAT", gaidData.limitAdTrackingEnabled)
    }
    return builder.build()
}

fun getQueryParams(
    context: Context,
    sdkConfig: SdkConfig,
    devicePreferences: DevicePreferences,
    pushTokens: PushTokens
): JSONObject {
    // Starts from the RestUtils default params, so the keys below are added on top of the common
    // request fields.
    val builder = RestUtils.getDefaultParams(context)
    val repository = StorageProvider.getRepository(context, sdkConfig)
    val timeZone = TimeZone.getDefault()
    builder.putString("device_tz", timeZone.id)
    // Push tokens are sent only while the user has not opted out of push. Each token is checked on
    // its own, so one can be sent without the other.
    if (!devicePreferences.isPushOptedOut) {
        if (!MoEUtils.isEmptyString(pushTokens.fcmToken)) {
            builder.putString("push_id", pushTokens.fcmToken)
        }
        if (!MoEUtils.isEmptyString(pushTokens.oemToken)) {
            builder.putString("mi_push_id", pushTokens.oemToken)
        }
    }
    if (!devicePreferences.isDataTrackingOptedOut) {
        val androidId = MoEUtils.getAndroidID(context)
        if (!MoEUtils.isEmptyString(androidId)) {
            builder.putString("android_id", androidId)
        }
        if (sdkConfig.trackingOptOut.isGaidTrackingEnabled) {
            // The stored GAID is preferred. The live ad-info lookup runs only when nothing is
            // stored, and its result is not saved here.
            var advertisingId = repository.getGaid()
            if (MoEUtils.isEmptyString(advertisingId)) {
                advertisingId = AdUtils.getAdvertisementInfo(context).advertisingId
            }
            if (!MoEUtils.isEmptyString(advertisingId)) {
                builder.putString(
                    "moe_gaid",
                    advertisingId
                )
            }
        }
    }
    // os_ver holds the numeric API level as a string, such as "33", unlike OS_VERSION in
    // getDeviceInfo, which holds the release name.
    builder.putString("os_ver", Build.VERSION.SDK_INT.toString())
        .putString("model", Build.MODEL)
    val appMeta = ConfigurationCache.getInstance().getAppMeta(context)
    builder.putString(
        "app_version_name",
        appMeta.versionName
    )
    // networkType is left out when MoEUtils returns an empty value.
    val networkType = MoEUtils.getNetworkType(context)
    if (!MoEUtils.isEmptyString(networkType)) builder.putString(
        "networkType", networkType
    )
    return builder.build()
}

fun isDataTrackingEnabled(
    context: Context,
    remoteConfig: RemoteConfig,
    sdkConfig: SdkConfig
): Boolean {
    val repository = StorageProvider.getRepository(context, sdkConfig)
    // All three conditions must hold: the app is enabled remotely, the SDK is enabled in the
    // stored feature status, and the user has not opted out. If any one is false, tracking is
    // disabled.
    return remoteConfig.isAppEnabled && repository.getFeatureStatus().isSdkEnabled && !repository.getDevicePreferences().isDataTrackingOptedOut
}
