/*
 * Carries the inputs of a price update event: the target URL, the JSON body, the request type, and
 * optional pricing-state, coupon and policy values.
 */
package com.lormevan.consumer.hotel_v2.model.common

import com.google.gson.JsonObject

data class PriceUpdateEventData(val pricingStateMap: Map<String, Boolean>? = null,
                                val couponMap: Map<String, String>? = null,
                                var requestType: String,
                                val url: String,
                                val body: JsonObject,
                                var policyName: String? = null)
