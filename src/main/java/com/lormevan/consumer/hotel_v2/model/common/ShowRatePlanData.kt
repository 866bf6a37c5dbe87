/*
 * Bundles a rate plan request URL and body with a ShowRatePlanListener.
 */
package com.lormevan.consumer.hotel_v2.model.common

import unnamed.ShowRatePlanListener

data class ShowRatePlanData(
    val requestUrl: String,
    val requestBody: String,
    val listener: ShowRatePlanListener
)
