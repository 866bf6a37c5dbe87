/*
 * Passes baseRequest to the BaseRequest constructor and adds a request id and a device-add
 * payload.
 */
package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.BaseRequest

data class DeviceAddRequest(
    val baseRequest: BaseRequest,
    val requestId: String,
    val deviceAddPayload: DeviceAddPayload
) : BaseRequest(baseRequest)
