/*
 * Registration request: base request plus location, manufacturer, push id and model, passed to the
 * BaseRequest constructor.
 */
package com.moengage.integrationverifier.internal.model

import com.moe.pushlibrary.models.GeoLocation
import com.moengage.core.internal.model.BaseRequest

internal data class RegisterRequest(
    val request: BaseRequest,
    val location: GeoLocation,
    val manufacturer: String,
    val pushId: String,
    val model: String
) : BaseRequest(request)
