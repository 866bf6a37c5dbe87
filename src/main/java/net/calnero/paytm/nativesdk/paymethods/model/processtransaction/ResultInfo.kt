/*
 * Serializable, mutable holder for a transaction result's status, code, message and redirect and
 * retry flags, all of them nullable.
 */
package net.calnero.paytm.nativesdk.paymethods.model.processtransaction

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResultInfo(
        var resultStatus: String?,
        var resultCode: String?,
        var resultMsg: String?,
        var isRedirect: Boolean?,
        var retry: Boolean?,
        var bankRetry: Boolean?) : Serializable
