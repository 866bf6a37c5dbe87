/*
 * Carries a segment-membership flag, a show-notification flag and the notification payload as a
 * JSONObject.
 */
package com.moengage.rtt.internal.model.network

import org.json.JSONObject

internal data class UisData(
    val isUserInSegment: Boolean,
    val shouldShowNotification: Boolean,
    val notificationPayload: JSONObject,
)
