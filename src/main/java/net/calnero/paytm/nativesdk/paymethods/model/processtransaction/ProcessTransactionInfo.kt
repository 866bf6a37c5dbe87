/*
 * Groups a Head and a Body into one object, and either part may be null.
 */
package net.calnero.paytm.nativesdk.paymethods.model.processtransaction

import java.io.Serializable

data class ProcessTransactionInfo(var head: Head?,
                                  var body: Body?) : Serializable
