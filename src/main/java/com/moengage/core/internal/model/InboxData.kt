/*
 * Holds one inbox entry; only isClicked is a var and can change after creation.
 */
package com.moengage.core.internal.model

data class InboxData(
    val id: Long,
    val campaignId: String,
    var isClicked: Int,
    val tag: String,
    val receivedTime: Long,
    val expiry: Long,
    val payload: String
)
