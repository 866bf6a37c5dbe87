/*
 * Bundles device info and query parameters as JSON objects with the SDK metadata.
 */
package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.SdkMeta
import org.json.JSONObject

data class DeviceAddPayload(
    val deviceInfo: JSONObject,
    val sdkMeta: SdkMeta,
    val queryParams: JSONObject
)
