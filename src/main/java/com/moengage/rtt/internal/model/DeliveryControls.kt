/*
 * Groups delivery limits and flags as read-only values: maximum show count, show and minimum
 * delays, offline display, maximum sync delay, priority and DND bypass.
 */
package com.moengage.rtt.internal.model

internal data class DeliveryControls(
    val maxShowCount: Long,
    val showDelay: Long,
    val minimumDelay: Long,
    val shouldShowOffline: Boolean,
    val maxSyncDelay: Long,
    val priority: Long,
    val shouldIgnoreDnd: Boolean,
)
