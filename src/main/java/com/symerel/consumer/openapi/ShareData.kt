/*
 * Carries a share request's type and content for the JS bridge; getResult reports only the current
 * status, wrapped in a Result.
 */
package com.symerel.consumer.openapi

import cn.symerel.android.jsbridge.JsBridgeResult

data class ShareData(
        var shareType: String? = "0",
        var content: String? = null
) : JsBridgeResult.JsBridgeAdapter<ShareData.Result> {
    var requestId: String? = ""
    var status: String = "0"

    override fun getResult(): Result {
        return Result(status)
    }

    data class Result(var status: String)
}
