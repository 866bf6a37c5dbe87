/*
 * Carries four nullable, mutable header strings and is Serializable, so it can be stored inside
 * ProcessTransactionInfo.
 */
package net.calnero.paytm.nativesdk.paymethods.model.processtransaction

import java.io.Serializable

data class Head(var version: String?,
                var requestTimestamp: String?,
                var channelId: String?,
                var txnToken: String?) : Serializable
