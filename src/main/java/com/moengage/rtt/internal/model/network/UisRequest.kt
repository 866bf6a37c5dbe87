/*
 * Passes the given baseRequest to the BaseRequest constructor and adds a single campaign id, a
 * dataPoint JSONObject and the timezone for one request.
 */
package com.moengage.rtt.internal.model.network

import com.moengage.core.internal.model.BaseRequest

import org.json.JSONObject

internal data class UisRequest(
    val baseRequest: BaseRequest,
    val campaignId: String,
    val dataPoint: JSONObject,
    val timezone: String
) : BaseRequest(baseRequest)
