/*
 * Immutable pair of a text and an integer rightImageUrl, marked @Keep so shrinking leaves it
 * intact.
 */
package net.calnero.paytm.nativesdk.base

import androidx.annotation.Keep

@Keep
data class ProcessingInfo(
    val text: String,
    val rightImageUrl: Int
)
