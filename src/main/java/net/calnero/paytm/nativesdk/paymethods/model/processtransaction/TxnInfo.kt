/*
 * Mutable holder for a transaction's status, response code and message, where only the message is
 * non-null.
 */
package net.calnero.paytm.nativesdk.paymethods.model.processtransaction

import androidx.annotation.Keep

@Keep
data class TxnInfo(var STATUS: String?, var RESPCODE: String?, var RESPMSG: String)
