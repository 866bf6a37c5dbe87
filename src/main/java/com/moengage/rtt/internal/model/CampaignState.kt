/*
 * Holds a campaign's last show time and show count; both are var, so one instance can be updated
 * in place.
 */
package com.moengage.rtt.internal.model

internal data class CampaignState(
    var lastShowTime: Long,
    var showCount: Long
)
