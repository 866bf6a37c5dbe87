/*
 * Reports success with an optional UisData that defaults to null, so callers must null-check it
 * even when isSuccess is true.
 */
package com.moengage.rtt.internal.model.network

internal data class UisResponse(
    val isSuccess: Boolean,
    val uisData: UisData? = null
)
