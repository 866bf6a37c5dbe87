/*
 * Passes the given baseRequest to the BaseRequest constructor and adds campaign ids, last sync
 * time and timezone; the ids are a Set, so duplicates collapse.
 */
package com.moengage.rtt.internal.model.network

import com.moengage.core.internal.model.BaseRequest

internal data class SyncRequest(
    val baseRequest: BaseRequest,
    val campaignIds: Set<String>,
    val lastSyncTime: Long,
    val timezone: String
) : BaseRequest(baseRequest)
