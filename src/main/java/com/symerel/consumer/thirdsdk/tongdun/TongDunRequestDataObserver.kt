/*
 * Receives the result of the TongDun upload. It ignores success, leaves failures to BaseObserver,
 * and treats every payload as valid.
 */
package com.symerel.consumer.thirdsdk.tongdun

import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver

internal
class TongDunRequestDataObserver(showLoading: Boolean) : BaseObserver<Any>(showLoading) {
    override fun onSuccess(data: Any?) {

    }

    override fun onFailure(errorCode: String?, errorMessage: String?, detail: String?) {
        super.onFailure(errorCode, errorMessage, detail)
    }

    override fun validateData(data: Any?): Boolean {
        // Returning true lets any response through validation, null included.
        return true
    }


}
