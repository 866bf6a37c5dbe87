/*
 * Reports whether a sync succeeded; syncData defaults to null, so a failure can be built from the
 * flag alone.
 */
package com.moengage.rtt.internal.model.network

import com.moengage.rtt.internal.model.SyncData

internal data class SyncResponse(
    val isSuccess: Boolean,
    val syncData: SyncData? = null,
)
