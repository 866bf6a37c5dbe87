/*
 * Pairs a one-click token with a card alias, and either may be null.
 */
package net.calnero.paytm.nativesdk.paymethods.model.processtransaction

import java.io.Serializable

data class OneClickInfo(var oneClickToken: String?,
                        var cardAlias: String?) : Serializable
