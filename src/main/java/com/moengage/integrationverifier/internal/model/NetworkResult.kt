/*
 * Pairs an ApiResult with the RequestType of the request that produced it.
 */
package com.moengage.integrationverifier.internal.model

import com.moengage.core.rest.ApiResult

internal data class NetworkResult(val requestType: RequestType, val apiResult: ApiResult)
