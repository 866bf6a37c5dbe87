/*
 * Reports success with an optional TokenState that is null unless supplied.
 */
package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.TokenState

data class DeviceAddResponse(val isSuccess: Boolean, val tokenState: TokenState? = null)
