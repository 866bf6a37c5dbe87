/*
 * Bundles a global delay, one DndTime window and the list of TriggerCampaign entries into a single
 * result.
 */
package com.moengage.rtt.internal.model

internal data class SyncData(
    val globalDelay: Long,
    val dndTime: DndTime,
    val campaigns: List<TriggerCampaign>
)
