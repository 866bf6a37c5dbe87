/*
 * Holds one status string, starting empty, which getStatus never returns as null.
 */
package com.symerel.consumer.api.request.ab

/**
 * AB缓存接口
 */
class AbTrackerResponse {
    private var status: String = ""

    fun getStatus(): String {
        return status
    }

    // 传入null时按空字符串保存
    fun setStatus(status: String?) {
        this.status = status ?: ""
    }
}
