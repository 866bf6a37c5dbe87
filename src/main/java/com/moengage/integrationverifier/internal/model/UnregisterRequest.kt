/*
 * Unregister request carrying only a base request, passed to the superclass.
 */
package com.moengage.integrationverifier.internal.model

import com.moengage.core.internal.model.BaseRequest

internal data class UnregisterRequest(val request: BaseRequest) : BaseRequest(request)
