/*
 * Builds a BaseRequest from the given request and adds a list of remote logs.
 */
package com.moengage.core.internal.model

data class LogRequest(
    val request: BaseRequest,
    val remoteLogs: List<RemoteLog>
) : BaseRequest(request)
