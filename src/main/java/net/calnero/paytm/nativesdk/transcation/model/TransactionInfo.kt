/*
 * Carries the outcome of a native payment transaction as one data model: result info, untyped
 * transaction details, an optional one-click response and the raw bank response.
 */
package net.calnero.paytm.nativesdk.transcation.model

import net.calnero.paytm.nativesdk.common.model.BaseDataModel
import net.calnero.paytm.nativesdk.dataSource.OneClickResponse
import net.calnero.paytm.nativesdk.paymethods.model.processtransaction.ResultInfo

data class TransactionInfo(

    var resultInfo: ResultInfo?,
    var txnInfo: Any?,
    val oneClickResponse : OneClickResponse?,
    val bankResponse : String?

) : BaseDataModel
